/*
 * Shows a biometric prompt for the login username and routes the result. Success launches
 * EnableBiometricsJob, failure shows the error and returns to the REMEMBER_ME step, and cancel
 * starts a sync. CheckBiometricsCoroutine wraps the same call as a suspend block on a
 * CoroutineScope so it can be launched.
 */
package app.payee.coroutines

import androidx.lifecycle.viewModelScope
import app.ui.dialogs.BiometricHelper
import app.ui.dialogs.BiometricResult
import com.quanofen.mobile.payee.viewModel.LoginViewModel
import fr.ancv.beneficiaire.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

suspend fun checkBiometrics(biometricPrompt: BiometricHelper, viewModel: LoginViewModel) {
    // A null username is passed to the prompt as an empty string.
    when (val result = biometricPrompt.authenticate(viewModel.usernameField.get() ?: "", R.string.biometry_connection_description, null)) {
        is BiometricResult.Success -> {
            // The job is launched in the view model scope, so this function returns without
            // waiting for it.
            viewModel.viewModelScope.launch { EnableBiometricsJob(viewModel).execute() }
        }

        is BiometricResult.Failure -> {
            viewModel.errorMessageState.value = result.errorMsg
            viewModel.setStep(LoginViewModel.LoginStep.REMEMBER_ME)
        }

        is BiometricResult.Canceled -> {
            viewModel.startSync()
        }
    }
}

/** The block that LoginLambda launches in the view model's scope: the biometric check above. */
class CheckBiometricsCoroutine(
    private val action: BiometricHelper,
    private val viewModel: LoginViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, and the check runs in the coroutine that invokes the block.
     */
    override suspend fun invoke(scope: CoroutineScope) = checkBiometrics(action, viewModel)
}
