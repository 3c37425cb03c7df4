/*
 * Finds a stored pending notification that matches both the transaction ID and the request ID, and
 * always returns an object: a fresh empty PendingNotification when either argument is null or
 * nothing matches.
 */
package com.quanofen.mobile.payee.data.repository

import app.payee.backend.DataBaseRepository
import com.quanofen.mobile.payee.entity.PendingNotification
import com.quanofen.mobile.payee.entity.PendingNotificationEntityInfo

import io.objectbox.query.QueryBuilder

import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Return pending notification by transaction ID.
 * @param transactionId Transaction ID.
 * @param requestId Request ID.
 * @return Pending notification.
 * */
suspend fun DataBaseRepository.getPendingNotificationByTransactionId(transactionId: String?, requestId: String?): PendingNotification = withContext(defaultDispatcher) {
    // No query is built when either ID is null.
    if (transactionId == null || requestId == null) return@withContext PendingNotification()
    val builder = pendingNotificationBox.query()
    builder.equal(PendingNotificationEntityInfo.transactionIdProperty, transactionId, QueryBuilder.StringOrder.CASE_SENSITIVE)
    // The request ID is compared against the customerId property, and both conditions must hold.
    builder.equal(PendingNotificationEntityInfo.customerIdProperty, requestId, QueryBuilder.StringOrder.CASE_SENSITIVE)
    // use closes the query after find.
    val found = builder.build().use { it.find() }
    if (found.isEmpty()) {
        Timber.d("No pendingNotification found in database for transactionId $transactionId")
        return@withContext PendingNotification()
    }
    // When several rows match, only the first one returned is kept.
    val pendingNotification = found[0]!!
    Timber.d("PendingNotification found in database for transactionId $transactionId: $pendingNotification")
    pendingNotification
}
