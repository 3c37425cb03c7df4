package com.quanofen.mobile.payee.data.repository

import kotlinx.coroutines.withContext

import logging.Logger

suspend fun PreferencesStore.clearUserInfo(): Unit = withContext(dispatcher) {
    Logger.instance.log("Clear user information in database")
    // Order matters: removeUser finds the user through the active identifier, and removeActiveUser
    // deletes that identifier next.
    removeUser()
    removeActiveUser()
}
