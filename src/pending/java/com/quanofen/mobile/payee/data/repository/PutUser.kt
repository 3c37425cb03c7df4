package com.quanofen.mobile.payee.data.repository

import com.quanofen.mobile.payee.entity.User

import io.objectbox.exception.UniqueViolationException

import kotlinx.coroutines.withContext

import logging.Logger

/**
 * Add or update a new user into database.
 * @param user User.
 * @return Unique ID.
 * */
suspend fun PreferencesStore.putUser(user: User): Any? = withContext(dispatcher) {
    try {
        Logger.instance.logFormat("Try to add or update new user in database: $user")
        userBox.d(user)
    } catch (e: UniqueViolationException) {
        Logger.instance.logError(e)
        Unit
    }
}
