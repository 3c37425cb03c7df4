package app.payee.coroutines

import app.logging.AppLogger
import com.quanofen.mobile.payee.viewModel.PaymentViewModel

/**
 * Load pending transactions and set final flag.
 */
suspend fun PaymentViewModel.paymentPendingCoroutine() {
    AppLogger.logger.log("getPending")
    loadPendingTransactions()
    // The final flag is posted only after pending transactions finish loading.
    finalFlag.k(true)
}
