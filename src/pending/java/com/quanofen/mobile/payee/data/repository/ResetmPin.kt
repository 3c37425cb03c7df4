/*
 * Asks the enrolment backend to reset the mPin. It returns a status together with the TRUSTED_DATA
 * and SIGNATURE strings from the answer. ResetmPin sends a reset request only when the SDK status
 * reads ERROR00.
 */
package com.quanofen.mobile.payee.data.repository

import api.TransactionApi
import com.quanofen.mobile.payee.domain.repo.RequestStatus
import com.quanofen.mobile.payee.entity.Preferences
import com.quanofen.mobile.payee.model.TaTokenType
import com.google.gson.JsonObject
import timber.log.Timber
import network.ApiResponse
import ta.TaErrorResult
import app.payee.backend.TaResult

@Throws(Exception::class)
suspend fun BackendRepositoryImpl.resetmPin(
    token: String,
    client: String
): Triple<RequestStatus, String?, String?> {
    var requestStatus: RequestStatus = RequestStatus.Error
    var trustedData = ""
    var signature = ""
    Timber.i("RESET MPIN - START !")
    // Without a network, no request is made and NetworkNeeded comes back with empty strings.
    if (!networkChecker.isConnected()) {
        return Triple(RequestStatus.NetworkNeeded, "", "")
    } else {
        // If no enrolment client can be obtained, the starting Error is returned with empty
        // strings.
        val api1 =  obtainEnrolmentApiClient() ?: return Triple(requestStatus, trustedData, signature)
        // This cast is outside the try, so a failure here reaches the caller, which @Throws
        // allows.
        val seaId =
            preferencesStore.get("SEA_ID") as Preferences
        val seaIdValue = seaId.value
        try {
            val api = api1.create(TransactionApi::class.java)
            val response: ApiResponse = api.resetPin(
                client,
                "Bearer " + token,
                seaIdValue,
                TaTokenType.ENROLMENT
            )
            // The response is stored before its status is looked at, so it is kept whatever the
            // outcome.
            storeResponse(response)
            val httpStatus =
                RequestStatus.fromCode(response.raw.code)
            // Only an Ok answer is read, and it must carry both keys. Either one missing turns the
            // result into Error.
            if (httpStatus == RequestStatus.Ok) {
                val jWso2 = response.body as JsonObject?
                trustedData = jWso2?.get("TRUSTED_DATA")?.asString ?: return Triple(RequestStatus.Error, signature, signature)
                signature = jWso2?.get("SIGNATURE")?.asString ?: return Triple(RequestStatus.Error, trustedData, signature)
            }
            // Non-Ok statuses are returned with empty strings.
            requestStatus = httpStatus
        } catch (ex: Exception) {
            // Any exception from the request or from reading the body is logged and gives Error
            // with empty strings.
            Timber.e(ex)
            return Triple(RequestStatus.Error, "", "")
        }
    }
    return Triple(requestStatus, trustedData, signature)
}

internal class ResetmPin(private val repository: TARepository) {

    /**
     * Sends the PIN reset only when the SDK status is ERROR00; any other status returns a
     * CHECK_SDK error.
     */
    suspend operator fun invoke(): TaResult {
        // The status is read again on each invoke, so the check follows the SDK's current state.
        return when (val ta = repository.client.sdkStatus()) {
            ErrorTA.ERROR00 -> {
                repository.resetPinRequest()
            }

            else -> TaErrorResult(ta.codeError, TaRequestType.CHECK_SDK)
        }
    }
}
