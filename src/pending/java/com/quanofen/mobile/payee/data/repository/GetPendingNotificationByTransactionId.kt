package com.quanofen.mobile.payee.data.repository

import com.quanofen.mobile.payee.entity.PendingNotification
import com.quanofen.mobile.payee.entity.PendingNotification_

import io.objectbox.query.QueryBuilder

import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Return pending notification by transaction ID.
 * @param transactionId Transaction ID.
 * @param requestId Request ID.
 * @return Pending notification.
 * */
suspend fun PreferencesStore.getPendingNotificationByTransactionId(transactionId: String?, requestId: String?): PendingNotification = withContext(dispatcher) {
    // Null inputs and no match both return an empty PendingNotification, never null, so callers
    // cannot tell these cases apart by nullness.
    if (transactionId == null || requestId == null) return@withContext PendingNotification()
    val builder = pendingNotificationBox.e()
    builder.b(PendingNotification_.transactionId, transactionId, QueryBuilder.StringOrder.CASE_SENSITIVE)
    builder.b(PendingNotification_.customerId, requestId, QueryBuilder.StringOrder.CASE_SENSITIVE)
    val query = builder.a()
    if (query.a().isEmpty()) {
        Timber.d("No pendingNotification found in database for transactionId $transactionId")
        return@withContext PendingNotification()
    }
    // When several rows share both IDs, only the first is returned.
    val pendingNotification = query.a()[0]!!
    Timber.d("PendingNotification found in database for transactionId $transactionId: $pendingNotification")
    pendingNotification
}
