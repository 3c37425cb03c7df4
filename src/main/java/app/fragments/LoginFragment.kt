/*
 * Shows the login text field bound to the activity-scoped LoginViewModel and drives the host
 * LoginActivity's button from what is typed. onCreateView inflates the data-bound layout and hides
 * the button and spinner, onViewCreated focuses the field, and onActivityCreated then attaches the
 * focus, keyboard and text listeners. Each text change enables the button only when the field is
 * not empty and clears the view model's busy state. The keyboard's Done action calls the view
 * model's onContinue.
 */
package app.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.Fragment
import app.databinding.LoginBinding
import com.quanofen.mobile.payee.viewModel.LoginViewModel
import com.quanofen.mobile.payee.views.activities.LoginActivity
import fr.ancv.beneficiaire.R

class LoginFragment : Fragment() {

    /**
     * Scoped to the host activity, so this fragment and LoginActivity share one LoginViewModel
     * instance.
     */
    val viewModel by activityViewModels<LoginViewModel>()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val editText = requireView().findViewById<EditText>(R.id.login_edittext)
        editText.onFocusChangeListener = FocusChangeListener(this)

        // Returning true marks the Done action as handled; any other action returns false so the
        // system handles it as usual.
        editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                viewModel.onContinue()
                true
            } else {
                false
            }
        }

        (activity as LoginActivity).morphingButtonUtils.setButtonEnabled(editText.text.isNotEmpty())
        // The line above sets the button once from the text already present, because the watcher
        // only fires on later edits; an empty field leaves the button disabled.
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Runs on every edit: deleting the last character gives an empty s and disables the
            // button, and any edit also resets busyState to false.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                (activity as? LoginActivity)?.morphingButtonUtils?.setButtonEnabled(s.isNotEmpty())
                viewModel.busyState.value = false
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val binding: LoginBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false)
        binding.viewModel = viewModel
        binding.executePendingBindings()
        // Both are hidden each time the view is created, before anything has been typed.
        viewModel.showButton.set(false)
        viewModel.showSpinner.set(false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<EditText>(R.id.login_edittext).requestFocus()
    }

    companion object{
        const val DEFAULT_TAB = 0
    }
}
