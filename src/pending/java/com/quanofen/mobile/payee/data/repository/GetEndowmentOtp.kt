/*
 * Requests an OTP for an endowment entity by sending a JSON body with the fixed entity type
 * "ENDOWMENT" and the given id, then wraps the checked response with an Ok status.
 */
package com.quanofen.mobile.payee.data.repository

import api.EndowmentApi
import com.quanofen.mobile.payee.data.repository.response.EndowmentOtpStatus
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import timber.log.Timber
import result.OtpResult
import java.io.EOFException

/**
 * Any failure here becomes an Error status; nothing is thrown to the caller.
 */
internal suspend fun BackendRepositoryImpl.getEndowmentOtp(entityId: Long?): OtpResult {
    Timber.i("Start getEndowmentOtp")
    try {
        val apiClient = getApiClient() ?: return OtpResult(EndowmentOtpStatus.Error)
        val jsonObject = JsonObject().apply {
            add("entityType", JsonPrimitive("ENDOWMENT"))
            add("entityId", JsonPrimitive(entityId))
        }
        val response = apiClient.create(EndowmentApi::class.java)
            .requestOtp(jsonObject)
        // checkResponse runs before the Ok result is built, so any exception it throws reaches the
        // catch blocks below.
        checkResponse(response)

        return OtpResult(response, EndowmentOtpStatus.Ok)
    } catch (e: EOFException) {
        e.printStackTrace()
        // An EOFException counts as success: the result carries Ok but no response.
        return OtpResult(EndowmentOtpStatus.Ok)
    } catch (e: Exception) {
        Timber.e(e)
        return OtpResult(EndowmentOtpStatus.Error)
    }
}
