/*
 * Notifies the backend that a transaction is aborted and turns the HTTP outcome into a
 * RequestStatus. Network availability is checked before any client is built, so an offline call
 * returns NetworkNeeded without sending a request.
 */
package com.quanofen.mobile.payee.data.repository

import api.TransactionApi
import com.quanofen.mobile.payee.domain.repo.RequestStatus
import timber.log.Timber

internal suspend fun BackendRepositoryImpl.abortTransaction(transactionId: String): RequestStatus {
    Timber.d("Start abortTransaction")
    if (!networkChecker.isNetworkAvailable()) return RequestStatus.NetworkNeeded
    return try {
        val apiClient = getApiClient() ?: return RequestStatus.Error
        val api: TransactionApi = apiClient.create(TransactionApi::class.java)
        val response = api.abort(transactionId)
        recordResponse(response)
        // Only the HTTP code decides the status; the response body is never read.
        val status = RequestStatus.fromCode(response.code())
        if (status == RequestStatus.Ok) Timber.i("backend notified for abort transaction with id : $transactionId")
        status
    } catch (e: Exception) {
        Timber.e(e)
        RequestStatus.Error
    }
}
