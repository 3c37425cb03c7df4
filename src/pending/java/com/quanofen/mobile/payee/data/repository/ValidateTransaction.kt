/*
 * Tells the backend that a transaction is validated and maps the response code to a RequestStatus.
 * It gives NetworkNeeded when offline, None when there is no API client, and Error when anything
 * in the try block throws.
 */
package com.quanofen.mobile.payee.data.repository

import api.TransactionApi
import com.quanofen.mobile.payee.domain.repo.RequestStatus
import timber.log.Timber

suspend fun BackendRepositoryImpl.validateTransaction(transactionId: String):RequestStatus{
    Timber.i("Start validateTransaction")
    var code = RequestStatus.None
    if (!networkMonitor.isConnected()) return RequestStatus.NetworkNeeded

    try {
        // This returns None rather than Error, because code still holds its starting value here.
        val client = getApiClient() ?: return code
        val retrofitResponse = client[TransactionApi::class.java].validateTransaction(transactionId)
        checkResponse(response = retrofitResponse)
        code = RequestStatus.fromCode(retrofitResponse.result.code)
        if(code == RequestStatus.Ok)
            Timber.d("backend notified for validate transaction with id : $transactionId")
    } catch (ex: Exception) {
        Timber.e(ex)
        return RequestStatus.Error
    }
    return code

}
