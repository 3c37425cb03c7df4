/*
 * Clears the stored user's prompted flag, then sends the given date to the transaction API and
 * maps the response code to a RequestStatus.
 */
package com.quanofen.mobile.payee.data.repository

import api.TransactionApi
import com.quanofen.mobile.payee.domain.repo.RequestStatus
import timber.log.Timber

suspend fun BackendRepositoryImpl.updateLastPromptDate(date: String): RequestStatus {
    Timber.i("Start updateLastPromptDate")
    // Without a client nothing is changed, but otherwise the flag is cleared even if the call
    // below fails.
    val client = getApiClient() ?: return RequestStatus.Error
    val user = preferences.getUser()
    if (user != null) {
        user.prompted = false
        preferences.saveUser(user)
    }

    try {
        val result = client[TransactionApi::class.java].updateLastPromptDate(date)
        Timber.i("LockAccount --> BackEnd response : ${result.result.code}")
        return RequestStatus.fromCode(code = result.result.code)
    } catch (ex: Exception) {
        Timber.e(ex)
    }
    return RequestStatus.Error
}
