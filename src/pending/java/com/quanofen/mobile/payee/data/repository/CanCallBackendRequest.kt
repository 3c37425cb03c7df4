/*
 * Decides whether a backend call may go ahead by asking the repository for the session status of
 * the stored user, whose id is passed as null when no user is stored.
 */
package com.quanofen.mobile.payee.data.repository

import session.AcceptedResponse
import session.ErrorResponse
import session.ExpiredPasswordResponse
import session.FailedResponse
import session.NetworkNeededResponse
import session.SuccessResponse

suspend fun BackendRepositoryImpl.canCallBackendRequest(): Boolean {
    val user = state.getUser()
    val userId = user?.getUserId()
    val response = repository.getStatus(userId)
    if (response is SuccessResponse || response is AcceptedResponse) {
        return true
    } else if (response is ErrorResponse || response is ExpiredPasswordResponse || response is FailedResponse) {
        // Error, expired-password and failed statuses refresh the session with false before
        // refusing the call.
        refreshSession(false);
        return false;
    } else if (response is NetworkNeededResponse) {
        return false
    }
    // Any other response type ends in this exception.
    throw NoWhenBranchMatchedException()
}
