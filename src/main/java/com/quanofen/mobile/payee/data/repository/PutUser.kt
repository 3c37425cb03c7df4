package com.quanofen.mobile.payee.data.repository

import app.payee.backend.DataBaseRepository
import com.quanofen.mobile.payee.entity.User

import io.objectbox.exception.UniqueViolationException

import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Add or update a new user into database.
 * @param user User.
 * @return Unique ID.
 * */
suspend fun DataBaseRepository.putUser(user: User): Any? = withContext(defaultDispatcher) {
    try {
        Timber.d("Try to add or update new user in database: $user")
        userBox.put(user)
    } catch (e: UniqueViolationException) {
        Timber.e(e)
        Unit
    }
}
