package app.payee.coroutines

import androidx.lifecycle.viewModelScope
import app.ui.dialogs.BiometricHelper
import app.ui.dialogs.BiometricResult
import com.quanofen.mobile.payee.viewModel.LoginViewModel
import fr.ancv.beneficiaire.R
import kotlinx.coroutines.launch

suspend fun checkBiometrics(biometricPrompt: BiometricHelper, viewModel: LoginViewModel) {
    // A missing username is passed as an empty string.
    when (val result = biometricPrompt.authenticate(viewModel.usernameField.value ?: "", descriptionResource = R.string.biometry_connection_description, null)) {
        is BiometricResult.Success -> {
            // Login runs in a separate coroutine, so this returns before it finishes.
            viewModel.viewModelScope.launch { biometricLogin(viewModel) }
        }

        is BiometricResult.Failure -> {
            viewModel.messageState.value = (result as BiometricResult.Failure).message
            // After a failed prompt, the flow falls back to the remember-me step.
            viewModel.setStep(LoginViewModel.LoginStep.REMEMBER_ME)
        }

        is BiometricResult.Canceled -> {
            viewModel.startSync()
        }
    }
}
