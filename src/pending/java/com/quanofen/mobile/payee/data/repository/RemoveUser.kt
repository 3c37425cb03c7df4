package com.quanofen.mobile.payee.data.repository

import kotlinx.coroutines.withContext

import logging.Logger

/**
 * Remove last user logged in app.
 * */
suspend fun PreferencesStore.removeUser(): Unit = withContext(dispatcher) {
    Logger.instance.log("Remove last user logged")
    val user = getActiveUser()
    Logger.instance.log("Remove user $user")
    // With no active user nothing is removed. An unmatched identifier still yields a non-null,
    // empty User.
    if (user != null)
        userBox.h(user)
}
