/*
 * Sends a support request built from subject, message and email through the beneficiary opt-in
 * API. It returns only the status mapped from the HTTP code, with no payload.
 */
package com.quanofen.mobile.payee.data.repository

import api.BeneficiaryOptInApi
import api.SupportRequest
import timber.log.Timber
import com.quanofen.mobile.payee.domain.repo.RequestStatus

suspend fun BackendRepositoryImpl.sendSupportRequest(
    subject: String,
    message: String,
    email: String
): RequestStatus {
    Timber.i("Start sendSupportRequest")
    when {
        // When offline, no request is built. A null client or any exception from the call returns
        // Error.
        !networkChecker.isConnected() -> return RequestStatus.NetworkNeeded
        else -> {
            val client = getApiClient() ?: return RequestStatus.Error
            val supportRequest = SupportRequest(subject, message, email)
            try {
                val beneficiaryOptInApi = client.create(BeneficiaryOptInApi::class.java)
                val response = beneficiaryOptInApi.sendSupportRequest(supportRequest)
                handleResponse(response)
                // The labeled return exits the extension function itself with the mapped status.
                return@sendSupportRequest RequestStatus.fromCode(response.rawResponse.code)
            } catch (e: Exception) {
                Timber.e(e)
                return RequestStatus.Error
            }
        }
    }
}
