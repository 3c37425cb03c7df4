/*
 * Password step of the login flow: it binds the activity-shared LoginViewModel, focuses the
 * password field and keeps the host LoginActivity's morphing button in step with whether that
 * field holds text. The field is looked up through the activity in onActivityCreated, which runs
 * after this fragment's view exists.
 */
package com.quanofen.mobile.payee.views.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.quanofen.mobile.payee.viewModel.LoginViewModel
import com.quanofen.mobile.payee.views.activities.LoginActivity
import com.google.android.material.textfield.TextInputEditText
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.LoginBinding3
import fr.ancv.beneficiaire.R
import fr.ancv.beneficiaire.R.id as ViewIds

@AndroidEntryPoint
class PasswordFragment : Fragment() {
    /**
     * Scoped to the activity, so the activity and its other fragments share this same instance.
     */
    private val loginViewModel: LoginViewModel by activityViewModels()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity = this.activity as LoginActivity
        val inputPassword = activity.findViewById<TextInputEditText>(R.id.pwd_modify_old_field)
        // isEmpty() != true enables the button both for non-empty text and for null text; only an
        // empty field disables it.
        activity.morphingButtonUtils.setButtonEnabled(inputPassword.text?.isEmpty() != true)
        inputPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The safe cast and safe calls make the watcher do nothing once the fragment is no
                // longer attached to a LoginActivity.
                val login = this@PasswordFragment.activity as? LoginActivity
                login?.morphingButtonUtils?.setButtonEnabled(s.isNotEmpty())
            }
        })
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val binding: LoginBinding3 = DataBindingUtil.inflate(inflater, R.layout.fragment_password, container, false)
        binding.setLoginViewModel(this.loginViewModel)
        binding.executePendingBindings()
        // Set to true on every view creation, whatever value other fragments left behind.
        loginViewModel.showButton.set(true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Despite its name, this is the fragment's root view, the same object as view.
        val loginActivity = requireView()
        loginActivity.findViewById<TextInputEditText>(ViewIds.pwd_modify_old_field).requestFocus()
    }
}
