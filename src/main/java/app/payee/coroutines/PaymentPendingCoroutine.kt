package app.payee.coroutines

import timber.log.Timber
import com.quanofen.mobile.payee.viewModel.PaymentViewModel

/**
 * Load pending transactions and set final flag.
 */
suspend fun PaymentViewModel.paymentPendingCoroutine() {
    Timber.d("getPending")
    loadPendingTransactions()
    // The final flag is posted only after pending transactions finish loading.
    finalFlag.postValue(true)
}
