package com.quanofen.mobile.payee.data.repository

import com.quanofen.mobile.payee.entity.PendingNotification

import io.objectbox.exception.UniqueViolationException

import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Add or update a new pending notification into database.
 * @param pendingNotification Pending notification.
 * @return Unique ID.
 * */
suspend fun PreferencesStore.putPendingNotification(pendingNotification: PendingNotification): Any? = withContext(dispatcher) {
    try {
        Timber.d("Try to add or update pendingNotification in database: $pendingNotification")
        pendingNotificationBox.d(pendingNotification)
    } catch (e: UniqueViolationException) {
        Timber.e(e)
        Unit
    }
}
