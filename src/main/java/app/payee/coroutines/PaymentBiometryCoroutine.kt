package app.payee.coroutines

import app.payee.backend.TaResultCode
import app.ui.dialogs.BiometricHelper
import com.quanofen.mobile.payee.viewModel.PaymentViewModel

/**
 * Sync biometry state then authenticate and pay or show error; then run block.
 */
suspend fun PaymentViewModel.paymentBiometryCoroutine(
    paymentRequest: BiometricHelper,
    block: () -> Unit
) {
    val result = paymentRepository.syncState()
    if (result == TaResultCode.ERROR00) {
        authenticateAndPay(paymentRequest)
    } else {
        showError(result)
    }
    // The block runs after either branch, so callers get it on success and error alike.
    block.invoke()
}
