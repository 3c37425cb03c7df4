/*
 * Deletes the user row linked to the active-user preference and leaves the preference itself in
 * place.
 */
package com.quanofen.mobile.payee.data.repository

import app.payee.backend.DataBaseRepository
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Remove last user logged in app.
 * */
suspend fun DataBaseRepository.removeUser(): Unit = withContext(defaultDispatcher) {
    Timber.d("Remove last user logged")
    val user = getActiveUser()
    Timber.d("Remove user $user")
    // Nothing is removed when no active-user preference exists.
    if (user != null)
        userBox.remove(user)
}
