/*
 * Classifies a given user ID against the stored active user and returns one of three
 * ActiveUserConnectedEnum values.
 */
package com.quanofen.mobile.payee.data.repository

import app.payee.backend.DataBaseRepository
import com.quanofen.mobile.payee.entity.ActiveUserConnectedEnum
import com.quanofen.mobile.payee.entity.UserStatusKeyEnum

import kotlinx.coroutines.withContext

/**
 * Check if uid is active user connected.
 * @param uid User ID.
 * @return Check status.
 * */
suspend fun DataBaseRepository.checkActiveUserConnected(uid: String): ActiveUserConnectedEnum = withContext(defaultDispatcher) {
    val user = getActiveUser()
    if (user != null) {
        when {
            // Status is tested before the identifier, so a matching uid whose active user is not
            // LOGGED still yields USER_NOT_CONNECTED.
            user.status != UserStatusKeyEnum.LOGGED -> {
                ActiveUserConnectedEnum.USER_NOT_CONNECTED
            }
            uid == user.identifier -> {
                ActiveUserConnectedEnum.ACTIVE_USER_CONNECTED
            }
            else -> {
                // The active user is logged in but has a different identifier.
                ActiveUserConnectedEnum.USER_CONNECTED
            }
        }
    } else {
        ActiveUserConnectedEnum.USER_NOT_CONNECTED
    }
}
