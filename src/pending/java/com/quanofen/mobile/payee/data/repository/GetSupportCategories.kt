/*
 * Fetches the support categories and wraps the outcome in a CategoriesResult. Every failure path,
 * whether no network, no API client, a non-Ok status or an exception, gives a bare
 * CategoriesStatus.Error with no response, so callers cannot tell those causes apart.
 */
package com.quanofen.mobile.payee.data.repository

import api.BeneficiaryOptInApi
import com.quanofen.mobile.payee.data.repository.response.CategoriesStatus
import com.quanofen.mobile.payee.domain.repo.RequestStatus
import timber.log.Timber
import result.CategoriesResult

internal suspend fun BackendRepositoryImpl.getSupportCategories(): CategoriesResult {
    Timber.i("Start getSupportCategories")

    // region Network
    if (!networkChecker.isConnected()) {
        return CategoriesResult(CategoriesStatus.Error)
    }
    // endregion Network

    // region API Client
    val apiClient = getApiClient() ?: return CategoriesResult(CategoriesStatus.Error)
    // endregion API Client

    try {
        val response = apiClient.create(BeneficiaryOptInApi::class.java)
            .getSupportCategories()
        checkResponse(response)

        val status = RequestStatus.fromCode(response.code())
        if (status == RequestStatus.Ok) {

            // Only this path hands the raw response to CategoriesResult; every other return uses
            // the status-only constructor.
            return CategoriesResult(response, CategoriesStatus.Ok)

        }

        return CategoriesResult(CategoriesStatus.Error)
    } catch (e: Exception) {
        Timber.e(e)
        return CategoriesResult(CategoriesStatus.Error)
    }
}
