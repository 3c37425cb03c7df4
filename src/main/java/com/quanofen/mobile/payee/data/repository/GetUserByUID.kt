/*
 * Loads a user by exact, case-sensitive identifier and returns a new empty User() instead of null
 * when none matches.
 */
package com.quanofen.mobile.payee.data.repository

import app.payee.backend.DataBaseRepository
import com.quanofen.mobile.payee.entity.User
import com.quanofen.mobile.payee.entity.UserEntityInfo

import io.objectbox.query.QueryBuilder

import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Return user by UID from database.
 * @param uid User ID.
 * @return [User].
 * */
suspend fun DataBaseRepository.getUserByUID(uid: String): User = withContext(defaultDispatcher) {
    val builder = userBox.query()
    builder.equal(UserEntityInfo.identifierProperty, uid, QueryBuilder.StringOrder.CASE_SENSITIVE)
    val query = builder.build()
    if (query.find().isEmpty()) {
        Timber.d("No user found in database for UID $uid")
        return@withContext User()
    }
    // Each find() runs the query again, and the first result is used if several users share the
    // identifier.
    val user = query.find()[0]!!
    Timber.d("User found in database for UID $uid: $user")
    user
}
