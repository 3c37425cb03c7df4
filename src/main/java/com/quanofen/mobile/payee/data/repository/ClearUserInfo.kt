package com.quanofen.mobile.payee.data.repository

import app.payee.backend.DataBaseRepository as PreferencesStore
import kotlinx.coroutines.withContext

import timber.log.Timber

suspend fun PreferencesStore.clearUserInfo(): Unit = withContext(defaultDispatcher) {
    Timber.d("Clear user information in database")
    // Order matters: removeUser finds the user through the active identifier, and removeActiveUser
    // deletes that identifier next.
    removeUser()
    removeActiveUser()
}
