/*
 * Fetches a beneficiary by id, caches it when the fetch succeeds, and flags blocked accounts. It
 * uses a separate beneficiary API client and does not call recordResponse.
 */
package com.quanofen.mobile.payee.data.repository

import api.TransactionApi
import com.quanofen.mobile.payee.domain.repo.RequestStatus
import com.quanofen.mobile.payee.entity.PrefKeyEnum
import timber.log.Timber

internal suspend fun BackendRepositoryImpl.beneficiary(beneficiaryId: String?): RequestStatus {
    Timber.d("Start get beneficiary")
    // A null id fails before the network check and before any request.
    if (beneficiaryId == null) return RequestStatus.Error
    if (!networkChecker.isNetworkAvailable()) return RequestStatus.NetworkNeeded
    return try {
        val apiClient = getApiClientForBeneficiary() ?: return RequestStatus.Error
        val api: TransactionApi = apiClient.create(TransactionApi::class.java)
        val beneficiaryResponse = api.getBeneficiary(beneficiaryId)
        val fetchedBeneficiary = beneficiaryResponse.body()
        val status = RequestStatus.fromCode(beneficiaryResponse.code())
        if (beneficiaryResponse.isSuccessful && fetchedBeneficiary != null) {
            // json parsing ok, Beneficiary is not null !
            Timber.d(fetchedBeneficiary.toString())
            cacheBeneficiary(beneficiaryId, fetchedBeneficiary)
        }
        val accountStatus = fetchedBeneficiary?.status
        // For example, a successful body with status BLOCKED is cached, its status is saved to
        // preferences, and AccountBLocked is returned in place of the status derived from the HTTP
        // code.
        if (fetchedBeneficiary != null && (accountStatus == "BLOCKED" || accountStatus == "INTERNALLY_BLOCKED")) {
            preferences.save(PrefKeyEnum.ACCOUNT_STATUS, accountStatus)
            RequestStatus.AccountBLocked
        } else {
            status
        }
    } catch (e: Exception) {
        Timber.e(e)
        RequestStatus.Error
    }
}
