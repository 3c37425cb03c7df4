/*
 * Handles a click by the variant held in fragment. With 0 it starts the send progress on a
 * ContactUsFragment. Any other value shows progress on a SecretsFormFragment's morphing button and
 * gathers each question row into a map. It then launches buildSecretAnswers with that map.
 */
package app.components

import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.coroutines.buildSecretAnswers
import fr.ancv.beneficiaire.R.id as ViewIds
import timber.log.Timber
import app.ui.dialog.MorphingButtonHelper
import fr.ancv.beneficiaire.R
import com.quanofen.mobile.payee.views.fragments.connected.SecretsFormFragment
import kotlinx.coroutines.launch
import java.util.HashMap

class SecretsClickListener(private val fragment: Int, private val `object`: Fragment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (this.fragment) {
            0 -> {

                (this.`object` as ContactUsFragment).morphSendToProgressButton()

            }

            else -> {

                val secretsFormFragment = this.`object` as SecretsFormFragment
                val morphingButtonUtils: MorphingButtonHelper =
                    secretsFormFragment.morphingButtonUtils
                morphingButtonUtils.showProgress(morphingButtonUtils.getColor(R.color.white), morphingButtonUtils.getColor(R.color.orange))

                val secretsFormViewModel = secretsFormFragment.viewModel

                val bundle = HashMap<String, String>()
                val questionItem = secretsFormFragment.questionItems.iterator()
                while (questionItem.hasNext()) {
                    // Each item is a question row view holding a spinner and an answer field.
                    val questionHolder = questionItem.next()
                    val secretQuestion = questionHolder
                        .findViewById<Spinner>(ViewIds.question_spinner).selectedItem as String
                    val secretMessage =
                        questionHolder.findViewById<EditText>(ViewIds.secret_response)
                            .text.toString().trim()


                    // The map is keyed by question text. If two rows choose the same question, the
                    // later answer overwrites the earlier one, leaving fewer entries than rows.
                    bundle[secretQuestion] = secretMessage
                    Timber.d("Test")
                }

                // The launch runs in viewModelScope, so it is cancelled when the view model is
                // cleared, not with the fragment's view; the click returns before it finishes.
                secretsFormViewModel.viewModelScope.launch {
                    secretsFormViewModel.buildSecretAnswers(bundle)
                }
            }
        }
    }
}
