/*
 * Asks the backend to send an enrollment OTP for the given input and reduces the outcome to a
 * RequestStatus taken from the response code; the response body is never read.
 */
package com.quanofen.mobile.payee.data.repository

import api.EnrollmentRequest
import api.TransactionApi
import com.quanofen.mobile.payee.domain.repo.RequestStatus
import timber.log.Timber

suspend fun BackendRepositoryImpl.getEnrollmentOtp(input: String?): RequestStatus {
    Timber.i("Start getEnrollmentOtp")

    val client = getApiClient() ?: return RequestStatus.Error

    return try {
        val response = client.create(TransactionApi::class.java)
            .requestEnrollmentOtp(EnrollmentRequest(input))
        checkResponse(response)
        RequestStatus.fromCode(response.code())
    } catch (e: Exception) {
        // Any exception from creating the API, making the call or checking the response is logged
        // and reported as Error.
        Timber.e(e)
        RequestStatus.Error
    }
}
