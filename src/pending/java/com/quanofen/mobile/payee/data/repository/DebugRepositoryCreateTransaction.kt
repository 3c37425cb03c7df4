/*
 * Posts a transaction-creation request through the retrofitAncvSvInstance client and returns a
 * status with an error label. It follows the same success check as the exchange call, but it does
 * not log the response code or body.
 */
package com.quanofen.mobile.payee.data.repository

import api.AncvApi
import payee.api.TransactionCreateRequest as CreateTransactionRequest
import com.quanofen.mobile.payee.domain.repo.RequestStatus
import timber.log.Timber
import network.ApiResponse

suspend fun SessionManager.createTransaction(requestBody: CreateTransactionRequest): Pair<RequestStatus, String> {
    val apiInterface = retrofitAncvSvInstance.create(AncvApi::class.java)
    var result = RequestStatus.Error
    // Because this is a val, each branch of the if must assign it exactly once.
    val errorLabel: String
    val response: ApiResponse<Any?> = apiInterface.createTransaction("", requestBody)

    if (response.status.isSuccessful()) {
        result = RequestStatus.Ok
        errorLabel = ""
        Timber.i("Success")
    } else {
        Timber.i("CREATE TRANSACTION - Error ${response.error?.message()}")
        // A null error still produces a label, with "null" in place of the message.
        errorLabel = "Erreur ${response.status.code}: ${response.error?.message()}"
    }

    return Pair<RequestStatus, String>(result, errorLabel)
}
