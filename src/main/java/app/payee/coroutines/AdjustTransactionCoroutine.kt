/*
 * Sends an amount adjustment for one transaction and applies the outcome to the payment view
 * model: a cancelled response ends the payment, a successful adjustment resets payment state and
 * reloads the transaction the response names, and a TA error is reported after a pause.
 */
package app.payee.coroutines

import timber.log.Timber
import app.payee.backend.adjustTransaction
import com.quanofen.mobile.payee.data.repository.response.AdjustResultStatus
import kotlinx.coroutines.delay
import com.quanofen.mobile.payee.viewModel.PaymentViewModel

suspend fun adjustTransaction(baseAmount: Double, viewModel: PaymentViewModel, transactionId: String) {
    Timber.d("adjustTransaction baseAmount %s", baseAmount)
    // The amount goes in hundredths with the fraction dropped, not rounded: 12.5 becomes 1250.
    val adjustResult = viewModel.transactionRepository.adjustTransaction((baseAmount * 100).toFloat().toInt(), transactionId)

    // This is checked before the result status, so a cancelled response wins even when the status
    // is ADJUST_OK.
    if (adjustResult.response?.status == "CANCELLED") {
        viewModel.markPaymentCanceled()
        return
    }

    when (adjustResult.status) {
        AdjustResultStatus.ADJUST_OK -> {
            val tId = adjustResult.response?.taTransactionId
            viewModel.paymentRepository.clearState()
            viewModel.selectedTransaction.postValue(null)
            if (tId != null) viewModel.loadTransaction(tId)
        }
        AdjustResultStatus.TA_ERROR -> {
            delay(500)
            viewModel.markModificationAsLoadingError()
        }
        else -> return
    }
}
