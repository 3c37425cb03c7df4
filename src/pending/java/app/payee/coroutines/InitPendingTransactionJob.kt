package app.payee.coroutines

import com.quanofen.mobile.payee.viewModel.PaymentViewModel
import logging.AppLogger

suspend fun PaymentViewModel.initPendingTransaction() {
    AppLogger.logger.debug("retrieveUserInfo")
    // The active user is set first because loadPendingTransactions runs after it.
    user = dbRepository.getActiveUser()
    loadPendingTransactions()
}
