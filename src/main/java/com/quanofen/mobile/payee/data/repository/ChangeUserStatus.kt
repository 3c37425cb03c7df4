package com.quanofen.mobile.payee.data.repository

import app.payee.backend.DataBaseRepository
import com.quanofen.mobile.payee.entity.UserStatusKeyEnum

import kotlinx.coroutines.withContext

/**
 * Change the user status.
 * @param status Status.
 * @return Unique ID.
 * */
suspend fun DataBaseRepository.changeUserStatus(status: UserStatusKeyEnum): Any? = withContext(defaultDispatcher) {
    // With no active user, nothing is written and null is returned.
    val user = getActiveUser() ?: return@withContext null
    user.status = status
    putUser(user)
}
