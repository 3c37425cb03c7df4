/*
 * Sends one beneficiary opt-in update and returns only the mapped HTTP status; a missing client or
 * any exception from the call returns Error.
 */
package com.quanofen.mobile.payee.data.repository

import api.BeneficiaryOptInApi
import api.OptInRequest
import timber.log.Timber
import com.quanofen.mobile.payee.domain.repo.RequestStatus

suspend fun BackendRepositoryImpl.updateBeneficiaryOptIns(
    userId: String,
    externalUserPseudonym: Boolean,
    beneficiaryKey: Long
): RequestStatus {
    Timber.i("Start updateBeneficiaryOptIns")
    // There is no connectivity check here, so an offline call fails inside the try and returns
    // Error.
    val client = getApiClient() ?: return RequestStatus.Error
    // The third OptInRequest argument is always false here; only the pseudonym flag comes from the
    // caller.
    val optInRequest = OptInRequest(
        userId, externalUserPseudonym,
        false
    )
    try {
        val beneficiaryOptInApi = client.create(BeneficiaryOptInApi::class.java)
        // beneficiaryKey goes to the call separately; userId travels inside the request.
        val response = beneficiaryOptInApi.updateOptIn(beneficiaryKey, optInRequest)
        handleResponse(response)
        return RequestStatus.fromCode(response.rawResponse.code)
    } catch (e: Exception) {
        Timber.e(e)
        return RequestStatus.Error
    }
}
