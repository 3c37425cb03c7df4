/*
 * Loads the active user into currentUser, then loads the pending transactions, in that order.
 */
package app.payee.coroutines

import com.quanofen.mobile.payee.viewModel.PaymentViewModel
import timber.log.Timber

suspend fun PaymentViewModel.initPendingTransaction() {
    Timber.d("retrieveUserInfo")
    currentUser = dbRepository.getActiveUser()
    loadPendingTransactions()
}
