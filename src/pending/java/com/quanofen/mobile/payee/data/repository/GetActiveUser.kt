package com.quanofen.mobile.payee.data.repository

import com.quanofen.mobile.payee.entity.Preferences_
import com.quanofen.mobile.payee.entity.User

import io.objectbox.query.QueryBuilder

import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Return last user logged in app.
 * @return [User].
 * */
suspend fun PreferencesStore.getActiveUser(): User? = withContext(dispatcher) {
    val builder = preferencesBox.e()
    builder.b(Preferences_.key, "ACTIVE_USER_IDENTIFIER", QueryBuilder.StringOrder.CASE_SENSITIVE)
    val query = builder.a()
    if (query.a().isEmpty()) {
        Timber.d("No active user found in database")
        return@withContext null
    }
    // The stored value is the user identifier. An identifier with no matching user gives an empty
    // User() from getUserByUID, not null.
    val uid = query.a()[0].value
    getUserByUID(uid)
}
