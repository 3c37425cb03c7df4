/*
 * Cancels the selected payment. Only OOBVR transactions are cancelled through the repository with
 * their context id, and the TA code picks user-cancelled, automatic-cancelled or final error. Any
 * other type is marked user-cancelled at once.
 */
package app.payee.coroutines

import timber.log.Timber
import app.payee.backend.TaResultCode
import com.quanofen.mobile.payee.viewModel.PaymentViewModel

/**
 * Cancel payment
 */
suspend fun cancelTransaction(viewModel: PaymentViewModel) {
    Timber.d("cancelTransaction with id %s", viewModel.selectedTransaction.value?.transactionId)

    if (viewModel.selectedTransaction.value?.transactionType == "OOBVR") {
        // With no selection or no context id this is null, which falls to the final-error branch.
        val resultCancel = viewModel.selectedTransaction.value?.contextId?.let { viewModel.paymentRepository.registerDevice(it) }
        Timber.d("resultCancel %s", resultCancel)
        when (resultCancel) {
            TaResultCode.ERROR00 -> {
                viewModel.markPaymentAsCancelledFromUser()
            }
            TaResultCode.ERROR97 -> viewModel.markPaymentAsAutomaticCancelled()
            else -> {
                viewModel.markPaymentAsErrorFinal()
            }
        }
    } else {
        viewModel.markPaymentAsCancelledFromUser()
    }
}
