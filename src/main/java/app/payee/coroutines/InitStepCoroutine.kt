/*
 * Shows loading on the main dispatcher, fetches the balance with the stored password and waits two
 * seconds before hiding loading. It then moves to the OTP step with the returned code or records a
 * network error.
 */
package app.payee.coroutines

import app.payee.network.BalanceResult
import errors.NetworkError
import kotlinx.coroutines.delay
import com.quanofen.mobile.payee.viewModel.PasswordViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun CoroutineScope.initStep(viewModel: PasswordViewModel)
{
    launch(viewModel.mainDispatcher) {
        viewModel.loading.value = true
    }

    // A null password skips the call, so the else branch reports NetworkError.Error.
    val balanceResult: BalanceResult? = viewModel.password.value?.let { viewModel.userRepository.getBalance(it) }

    delay(2_000L)

    launch(viewModel.mainDispatcher) {
        viewModel.loading.value = false
    }

    if (balanceResult != null && balanceResult.status == NetworkError.Ok) {
        viewModel.otpField.set(balanceResult.otp)
        viewModel.flowStep.value = ConfirmationStep.OTP
        viewModel.otpSent = true
    } else {
        viewModel.networkError.value = NetworkError.Error
    }

}
