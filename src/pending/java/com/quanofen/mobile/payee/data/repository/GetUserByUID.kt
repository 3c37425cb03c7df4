package com.quanofen.mobile.payee.data.repository

import com.quanofen.mobile.payee.entity.User
import com.quanofen.mobile.payee.entity.User_

import io.objectbox.query.QueryBuilder

import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Return user by UID from database.
 * @param uid User ID.
 * @return [User].
 * */
suspend fun PreferencesStore.getUserByUID(uid: String): User = withContext(dispatcher) {
    val builder = userBox.e()
    builder.b(User_.identifier, uid, QueryBuilder.StringOrder.CASE_SENSITIVE)
    val query = builder.a()
    if (query.a().isEmpty()) {
        Timber.d("No user found in database for UID $uid")
        // A missing user gives an empty User() instead of null, so getActiveUser can return a
        // non-null user that is not stored.
        return@withContext User()
    }
    // Only the first match is returned if identifiers repeat.
    val user = query.a()[0]!!
    Timber.d("User found in database for UID $uid: $user")
    user
}
