/*
 * Checks a new password and its confirmation, then submits it with the stored device and session
 * keys and an OTP code. Bad input only raises flags on the PasswordViewModel. A valid pair toggles
 * loading on the main dispatcher around a repository call, and the response code picks the next
 * step.
 */
package app.payee.coroutines

import app.payee.backend.ResponseCode
import app.ui.dialog.Utils2
import com.quanofen.mobile.payee.MainApp
import com.quanofen.mobile.payee.viewModel.PasswordViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ConfirmationStepCoroutine constructor(private val viewModel: PasswordViewModel) {

    suspend fun run(scope:CoroutineScope) {
        val newP = viewModel.oldPassword.value
        val confirm = viewModel.confirmPassword
        // Strength is checked before equality, so a weak pair that matches still gets the error
        // colour rather than showResend.
        if (!Utils2.isStrongPassword(newP) || !Utils2.isStrongPassword(confirm.value)) {
            viewModel.showTimer!!.set(true)
            val old = viewModel.errorColor
            if (viewModel.redColor != old!!.get()) {
                viewModel.errorColor!!.set(viewModel.redColor)
            }
        } else {
            val newPwd = viewModel.oldPassword.value;
            // The comparison is case-sensitive because ignoreCase is false, so "Secret1!" and
            // "secret1!" count as a mismatch.
            if(newPwd.isNullOrEmpty() || !viewModel.oldPassword.value.equals(confirm.value, false)) {
                viewModel.showResend!!.set(true)
            } else {
                scope.launch(viewModel.mainDispatcher) {
                    viewModel.loading!!.value = true
                }
                delay(2000)
                val deviceKey = MainApp.deviceKey
                val sessionKey = MainApp.sessionKey
                val newPassword = viewModel.oldPassword!!.value
                val otpCode = viewModel.otp!!.value
                // If any input is null, the request is skipped and only the loading flag below is
                // cleared.
                if(deviceKey != null && sessionKey != null && newPassword != null && otpCode != null) {
                    val responseCode = viewModel.userRepository.changePassword(deviceKey, sessionKey, newPassword, otpCode)
                    viewModel.passwordResult.value = responseCode
                    // Ok finishes the flow and FailedRequest re-initializes the view model. Any
                    // other code is kept only in passwordResult.
                    when (responseCode) {
                        ResponseCode.Ok -> {
                            viewModel.flowStep!!.value = ConfirmationStep.FINISH
                        }
                        ResponseCode.FailedRequest -> {
                            viewModel.initialize()
                        }
                        else -> {}
                    }
                }
                // Reached after every result, and after missing inputs.
                scope.launch(viewModel.mainDispatcher) {
                    viewModel.loading!!.value = false
                }
            }
        }
    }

}
