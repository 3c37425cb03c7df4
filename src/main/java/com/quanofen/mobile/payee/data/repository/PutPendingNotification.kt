package com.quanofen.mobile.payee.data.repository

import app.payee.backend.DataBaseRepository
import com.quanofen.mobile.payee.entity.PendingNotification

import io.objectbox.exception.UniqueViolationException

import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Add or update a new pending notification into database.
 * @param pendingNotification Pending notification.
 * @return Unique ID.
 * */
suspend fun DataBaseRepository.putPendingNotification(pendingNotification: PendingNotification): Any? = withContext(defaultDispatcher) {
    try {
        Timber.d("Try to add or update pendingNotification in database: $pendingNotification")
        pendingNotificationBox.put(pendingNotification)
    } catch (e: UniqueViolationException) {
        Timber.e(e)
        Unit
    }
}
