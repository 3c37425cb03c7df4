/*
 * Takes the first pending transaction and removes its notification. It then posts a payment with
 * that transaction's id and the active user's identifier, or posts null when there is no id.
 */
package app.payee.coroutines

import app.notify.CurrentPayment
import com.quanofen.mobile.payee.viewModel.PaymentViewModel
import timber.log.Timber

suspend fun PaymentViewModel.launchPendingPayment(){
    Timber.d("launchPendingPayment")
    // Prefers the OOBVR id and falls back to the OOBMI id; an empty or null list gives null.
    val transactionId = pendingTransactionsLive.value?.firstOrNull()?.taOobvrTransactionId ?: pendingTransactionsLive.value?.firstOrNull()?.taOobmiTransactionId
    val customerId = dbRepository.getActiveUser()?.identifier
    removeNotification(transactionId, customerId)
    Timber.d("launchPayment")
    val payment = CurrentPayment()
    if (transactionId != null){
        Timber.d("transactionId %s customerId %s", transactionId, customerId)
        payment.transactionId = transactionId
        payment.customerId = customerId
        amountState.postValue(payment)
    } else {
        amountState.postValue(null)
    }
}
