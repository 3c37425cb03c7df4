package com.quanofen.mobile.payee.data.repository

import api.TransactionApi
import com.quanofen.mobile.payee.domain.repo.RequestStatus
import logging.Logger

internal suspend fun BackendRepositoryImpl.abortTransaction(transactionId: String): RequestStatus {
    Logger.debug("Start abortTransaction")
    // With no network, the call is skipped and the caller gets NetworkNeeded rather than Error.
    if (!networkChecker.isNetworkAvailable()) return RequestStatus.NetworkNeeded
    return try {
        val apiClient = getApiClient() ?: return RequestStatus.Error
        val api: TransactionApi = apiClient.create(TransactionApi::class.java)
        val response = api.abort(transactionId)
        recordResponse(response)
        // The status comes only from the HTTP code. The body is never read.
        val status = RequestStatus.fromCode(response.code())
        if (status == RequestStatus.Ok) Logger.info("backend notified for abort transaction with id : $transactionId")
        status
    } catch (e: Exception) {
        Logger.error(e)
        RequestStatus.Error
    }
}
