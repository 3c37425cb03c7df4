/*
 * Resolves the active user in two steps: it reads the ACTIVE_USER_IDENTIFIER preference row, then
 * loads the user with that identifier through getUserByUID.
 */
package com.quanofen.mobile.payee.data.repository

import app.payee.backend.DataBaseRepository
import com.quanofen.mobile.payee.entity.PreferencesEntityInfo
import com.quanofen.mobile.payee.entity.User

import io.objectbox.query.QueryBuilder

import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Return last user logged in app.
 * @return [User].
 * */
suspend fun DataBaseRepository.getActiveUser(): User? = withContext(defaultDispatcher) {
    val builder = preferencesBox.query()
    builder.equal(PreferencesEntityInfo.keyProperty, "ACTIVE_USER_IDENTIFIER", QueryBuilder.StringOrder.CASE_SENSITIVE)
    val query = builder.build()
    // The result is null only when no such preference row exists.
    if (query.find().isEmpty()) {
        Timber.d("No active user found in database")
        return@withContext null
    }
    val uid = query.find()[0].value
    // A stored identifier with no matching user gives an empty User() from getUserByUID, not null.
    getUserByUID(uid)
}
