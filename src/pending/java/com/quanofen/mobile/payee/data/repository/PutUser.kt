package com.quanofen.mobile.payee.data.repository

import com.quanofen.mobile.payee.entity.User

import io.objectbox.exception.UniqueViolationException

import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Add or update a new user into database.
 * @param user User.
 * @return Unique ID.
 * */
suspend fun PreferencesStore.putUser(user: User): Any? = withContext(dispatcher) {
    try {
        Timber.d("Try to add or update new user in database: $user")
        userBox.d(user)
    } catch (e: UniqueViolationException) {
        Timber.e(e)
        Unit
    }
}
