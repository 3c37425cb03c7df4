/*
 * Sends exchange-creation parameters through the exchange Retrofit instance and reduces the reply
 * to a status and a message. The status starts as Error with an empty message. Only a successful
 * HTTP status switches it to Ok; otherwise a label is built from the status code and error
 * message.
 */
package com.quanofen.mobile.payee.data.repository

import api.AncvApi
import com.quanofen.mobile.payee.domain.repo.RequestStatus
import com.quanofen.mobile.payee.model.CreateExchangeParameters
import timber.log.Timber
import network.ApiResponse

suspend fun SessionManager.createExchange(parameters: CreateExchangeParameters): Pair<RequestStatus, String> {
    val apiInterface = retrofitExchangeInstance.create(AncvApi::class.java)
    var result = RequestStatus.Error
    var errorMessage = ""
    val response: ApiResponse<Any?> = apiInterface.createExchange(parameters)
    Timber.d("Response code => ${response.status.code}")
    // A null body is printed as "null" through toString.
    Timber.d("Response body => ${response.data.toString()}")
    if (response.status.isSuccessful()) {
        result = RequestStatus.Ok
        Timber.i("Success")
    } else {
        Timber.i("CREATE EXCHANGE - Error ${response.error?.message()}")
        // When error is null, the safe calls yield null, giving a label such as "Erreur 500:
        // null".
        val errorLabel = "Erreur ${response.status.code}: ${response.error?.message()}"
        errorMessage = errorLabel
    }
    // On success the message stays empty.
    return Pair<RequestStatus, String>(result, errorMessage)
}
