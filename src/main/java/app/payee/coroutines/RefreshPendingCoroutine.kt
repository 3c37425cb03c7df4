/*
 * Logs a debug marker, then reloads pending transactions through the PaymentViewModel.
 */
package app.payee.coroutines

import com.quanofen.mobile.payee.viewModel.PaymentViewModel
import timber.log.Timber

class RefreshPendingCoroutine constructor(private val viewModel: PaymentViewModel) {

    suspend fun run() {
        Timber.d("refreshPending")
        viewModel.loadPendingTransactions()
    }

}
