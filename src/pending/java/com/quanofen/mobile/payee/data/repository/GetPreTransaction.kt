/*
 * Loads the pre-transaction details for a transaction reference and returns them together with a
 * RequestStatus. Connectivity and the API client are checked first and give NetworkNeeded or Error
 * with no details. The body is parsed into PreTransactionResponseDTO only when the status is Ok. A
 * non-Ok status or an exception therefore always comes with null.
 */
package com.quanofen.mobile.payee.data.repository

import api.PaymentApi
import com.quanofen.mobile.payee.domain.repo.RequestStatus
import com.quanofen.mobile.payee.model.PreTransactionResponseDTO
import com.google.gson.Gson
import com.google.gson.JsonElement
import timber.log.Timber

internal suspend fun BackendRepositoryImpl.getPreTransaction(
    transactionRef: String
): Pair<RequestStatus, PreTransactionResponseDTO?> {

    Timber.i("Start getPreTransaction")

    // region Network
    if (!networkChecker.isConnected()) {
        return Pair(RequestStatus.NetworkNeeded, null)
    }
    // endregion Network

    // region API Client
    val client = getApiClient() ?: return Pair(RequestStatus.Error, null)
    // endregion API Client

    return try {
        val api = client.create(PaymentApi::class.java)
        val response = api.getPreTransaction(transactionRef)
        checkResponse(response)

        val status = RequestStatus.fromCode(response.code())

        // region Parse response
        val preTransactionDTO = if (status == RequestStatus.Ok) {
            Gson().fromJson(
                response.body() as JsonElement?,
                PreTransactionResponseDTO::class.java
            )
        } else {
            null
        }
        // endregion Parse response

        Pair(status, preTransactionDTO)
    } catch (e: Exception) {
        Timber.e(e)
        Pair(RequestStatus.Error, null)
    }
}
