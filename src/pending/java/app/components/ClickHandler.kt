/*
 * Dispatches a view click to one action picked by kind, casting target to the type that action
 * needs. Kinds 0, 1 and 2 expect a ContactUsFragment, DebugFragment or BaseOtpFragment; any other
 * value expects a ScrollableForm. The cast runs on each click, so a mismatched target throws
 * ClassCastException only when clicked.
 */
package app.components

import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.Toast
import m6.DebugFragment
import fr.ancv.beneficiaire.R.id as ViewIds
import androidx.lifecycle.viewModelScope
import app.payee.coroutines.CreateExchangeCoroutine
import app.payee.coroutines.CreateTransactionCoroutine
import com.quanofen.mobile.payee.viewModel.DebugViewModel
import com.quanofen.mobile.payee.views.activities.EnrollmentActivity
import com.quanofen.mobile.payee.views.fragments.enrollment.BaseOtpFragment
import kotlinx.coroutines.launch
import ub.banner.ScrollableForm

class ClickHandler(
    val kind: Int,
    val target: Any,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> (target as ContactUsFragment).H0(false, false)
            1 -> (target as DebugFragment).apply {
                val montant =
                    (findCachedViewById(ViewIds.debug_createtrans_amount) as EditText).text

                if (montant.isNullOrEmpty()) {
                    Toast.makeText(this.requireContext(), "Veuillez saisir un montant", Toast.LENGTH_SHORT)
                        .show()
                    // apply is inline, so this return leaves onClick itself, and nothing is
                    // launched when the field is empty.
                    return
                }
                // toInt throws NumberFormatException for text that is not a whole number, such as
                // "12.5", or that is beyond Int range.
                val amount =
                    (findCachedViewById(ViewIds.debug_createtrans_amount) as EditText).text.toString()
                        .toInt()

                // The spinner's selected item must be an Int; both branches launch in the view
                // model's scope, so the work outlives this click but not the view model.
                if (this.exchangeMode) {
                    val spinnerValue =
                        (findCachedViewById(ViewIds.spinner_year) as Spinner).selectedItem as Int
                    val viewModel: DebugViewModel = this.viewModelLazy.value
                    viewModel.viewModelScope.launch(
                        block = CreateExchangeCoroutine(viewModel, amount, spinnerValue, null)
                    )
                } else {
                    val viewModel: DebugViewModel = this.viewModelLazy.value
                    viewModel.viewModelScope.launch(
                        block = CreateTransactionCoroutine(viewModel, amount, null)
                    )
                }
            }
           2 ->(target as BaseOtpFragment).apply {
               (this.activity as EnrollmentActivity).handleOtpNavigation()
           }
            else -> (target as ScrollableForm).let {
                it.listener.onButtonClicked()
            }
        }
    }
}
