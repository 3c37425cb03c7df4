/*
 * Deletes the active user's record, then its identifier preference.
 */
package com.quanofen.mobile.payee.data.repository

import app.payee.backend.DataBaseRepository
import kotlinx.coroutines.withContext

import timber.log.Timber

suspend fun DataBaseRepository.clearUserInfo(): Unit = withContext(defaultDispatcher) {
    Timber.d("Clear user information in database")
    // This runs first because removeUser locates the user through that preference.
    removeUser()
    removeActiveUser()
}
