package com.quanofen.mobile.payee.data.repository

import api.BeneficiaryOptInApi
import api.OptInRequest
import logging.Logger
import com.quanofen.mobile.payee.domain.repo.RequestStatus

suspend fun BackendRepositoryImpl.updateBeneficiaryOptIns(
    userId: String,
    externalUserPseudonym: Boolean,
    beneficiaryKey: Long
): RequestStatus {
    Logger.info("Start updateBeneficiaryOptIns")
    // There is no connectivity check here, so an offline call fails inside the try and returns
    // Error.
    val client = getApiClient() ?: return RequestStatus.Error
    val optInRequest = OptInRequest(
        userId, externalUserPseudonym,
        false
    )
    try {
        val beneficiaryOptInApi = client.create(BeneficiaryOptInApi::class.java)
        val response = beneficiaryOptInApi.updateOptIn(beneficiaryKey, optInRequest)
        handleResponse(response)
        return RequestStatus.fromCode(response.rawResponse.code)
    } catch (e: Exception) {
        Logger.error(e)
        return RequestStatus.Error
    }
}
