/*
 * Fetches the state of one transaction from the backend and returns it with a status mapped from
 * the HTTP code. The response is stored first. Only an Ok response has its body parsed, so every
 * other outcome pairs its status with a null state.
 */
package com.quanofen.mobile.payee.data.repository

import api.StateApi
import com.quanofen.mobile.payee.domain.repo.RequestStatus
import com.quanofen.mobile.payee.model.PreTransactionStateResponseDTO
import com.google.gson.Gson
import com.google.gson.JsonElement
import timber.log.Timber
import network.ApiResponse

@Throws(Exception::class)
suspend fun BackendRepositoryImpl.getTransactionState(transactionId: String): Pair<RequestStatus, String?> {
    Timber.i("Start getTransactionState")
    // When offline, returns before any client is built.
    if (!networkChecker.isConnected()) {
        return Pair(RequestStatus.NetworkNeeded, null)
    } else {
        // A null client gives Error, but this call sits outside the try, so anything it throws
        // reaches the caller.
        val client =  obtainApiClient() ?: return Pair(RequestStatus.Error, null)
        try {
            val api = client.create(StateApi::class.java)
            val r: ApiResponse = api.getState(transactionId)
            storeResponse(r)
            val xd =
                RequestStatus.fromCode(r.raw.code)
            var dto: PreTransactionStateResponseDTO? = null
            if (xd === RequestStatus.Ok) {
                // A body that is not a JsonElement fails the cast and ends in Error, while a null
                // body yields a null dto and so a null state with Ok.
                dto = Gson().fromJson(r.body as JsonElement?, PreTransactionStateResponseDTO::class.java)
            }
            return Pair(xd, if (dto != null) dto.state else null)
        } catch (ex: Exception) {
            Timber.e(ex)
            return Pair(RequestStatus.Error, null)
        }
    }
}
