/*
 * Loads a customer's beneficiary opt-ins and wraps the response in a BeneficiaryOptInsResult with
 * status Ok whenever the call returns, whatever its HTTP code.
 */
package com.quanofen.mobile.payee.data.repository

import api.BeneficiaryOptInApi
import com.quanofen.mobile.payee.data.repository.response.BeneficiaryOptInsStatus
import timber.log.Timber
import com.quanofen.mobile.payee.data.repository.response.BeneficiaryOptInsResult

internal suspend fun BackendRepositoryImpl.beneficiaryOptIns(customerId: String): BeneficiaryOptInsResult {
    Timber.d("Start beneficiaryOptIns")
    val apiClient = getApiClient() ?: return BeneficiaryOptInsResult(BeneficiaryOptInsStatus.Error)
    return try {
        val api: BeneficiaryOptInApi = apiClient.create(BeneficiaryOptInApi::class.java)
        val beneficiaryOptInResponse = api.getOptIns(customerId)
        // Opt-in responses go through recordOptInsResponse rather than the recordResponse used by
        // the transaction and endowment calls.
        recordOptInsResponse(beneficiaryOptInResponse)
        BeneficiaryOptInsResult(beneficiaryOptInResponse, BeneficiaryOptInsStatus.Ok)
    } catch (e: Exception) {
        Timber.e(e)
        BeneficiaryOptInsResult(BeneficiaryOptInsStatus.Error)
    }
}
