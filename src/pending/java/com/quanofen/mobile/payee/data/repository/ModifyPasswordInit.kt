/*
 * Asks the backend to change a password and turns the reply into a RequestStatus. Codes outside
 * the Error403 set map straight through fromCode. For a code in that set, the error body's JSON
 * code narrows the result to SamePasswordAs5Last or PasswordOutOfDate, falling back to Error403.
 */
package com.quanofen.mobile.payee.data.repository

import api.PasswordApi
import api.PasswordRequestBuilder
import com.quanofen.mobile.payee.domain.repo.RequestStatus
import com.quanofen.mobile.payee.model.ErrorBody
import com.quanofen.mobile.payee.model.stringSuspending
import com.google.gson.Gson
import timber.log.Timber
import network.ApiResponse

@Throws(Exception::class)
suspend fun BackendRepositoryImpl.modifyPasswordInit(
    oldPassword: String,
    newPassword: String,
    token: String
): RequestStatus {
    Timber.i("Start modifyPasswordInit")

    val client =  obtainApiClient() ?: return RequestStatus.Error

    val passwordRequest = PasswordRequestBuilder().also {
        it.setOldPassword(oldPassword)
        it.setNewPassword(newPassword)
    }

    return try {
        val api = client.create(PasswordApi::class.java)
        val r: ApiResponse = api.modify(token, passwordRequest)
        storeResponse(r)
        // The HTTP code alone decides the result unless it is in Error403.codeHttps; only then is
        // the error body read.
        if (!RequestStatus.Error403.codeHttps.contains(r.raw.code))
            RequestStatus.fromCode(r.raw.code)
        else {
            val errorBody = r.errorBody
            var dto: ErrorBody? = null
            val currentError = RequestStatus.Error403
            // A missing or blank error body leaves the plain Error403 status.
            if (errorBody != null) {
                val rawJson = errorBody.stringSuspending()
                if (!rawJson.isNullOrBlank()) {
                    dto = Gson().fromJson(rawJson, ErrorBody::class.java)
                    // SamePasswordAs5Last is tested first, so a code found in both sets yields it.
                    // A JSON body of null makes dto null and the !! throw, which the catch turns
                    // into Error.
                    if (RequestStatus.SamePasswordAs5Last.codeHttps.contains(dto!!.code))
                        RequestStatus.SamePasswordAs5Last
                    else if (RequestStatus.PasswordOutOfDate.codeHttps.contains(dto!!.code))
                        RequestStatus.PasswordOutOfDate
                    else currentError
                } else currentError
            } else currentError
        }
    } catch (ex: Exception) {
        // Network or parse failures, including a body without a code, end here as Error.
        Timber.e(ex)
        RequestStatus.Error
    }
}
