/*
 * Stores the biometric status, then processes the transaction only when customerId is not null.
 */
package app.payee.coroutines

import com.quanofen.mobile.payee.viewModel.PaymentViewModel
import timber.log.Timber

suspend fun PaymentViewModel.loadTransaction(transactionId: String, customerId: String?){
    registrationState = paymentRepository.getBiometricStatus()
    Timber.d("transactionProcess id %s", transactionId)
    if (customerId != null) {
        processTransaction(transactionId)
    }
}
