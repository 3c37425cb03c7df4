package com.quanofen.mobile.payee.data.repository

import app.payee.backend.DataBaseRepository
import com.quanofen.mobile.payee.entity.PendingNotification

import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Removes the pending notification stored for this transaction and customer, and returns it
 * (an empty PendingNotification, with no notification id, when none is stored).
 */
suspend fun DataBaseRepository.removePendingNotification(transactionId: String?, customerId: String?): PendingNotification {
    val pendingNotification = getPendingNotificationByTransactionId(transactionId, customerId)
    withContext(defaultDispatcher) {
        if (pendingNotification.id != 0L) {
            Timber.d("Remove pendingNotification from database: $pendingNotification")
            pendingNotificationBox.remove(pendingNotification)
        }
    }
    return pendingNotification
}
