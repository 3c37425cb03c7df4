/*
 * Fetches a user's beneficiary opt-ins from the backend and wraps the response in a
 * BeneficiaryOptInsResult. It falls back to the Error status when no client is available or the
 * request throws.
 */
package app.payee.backend

import payee.api.BeneficiaryApi
import com.quanofen.mobile.payee.data.repository.response.BeneficiaryOptInsResult
import com.quanofen.mobile.payee.data.repository.response.BeneficiaryOptInsStatus

suspend fun BackendRepository.beneficiaryOptIns(userId: String): BeneficiaryOptInsResult {
    timber.log.Timber.d("Start beneficiaryOptIns")

    // Checked before the try, so only the request and its logging are guarded by the catch.
    val backendRetrofit = getBackendClient() ?: return BeneficiaryOptInsResult(BeneficiaryOptInsStatus.Error)
    return try {
        val response = backendRetrofit.create(BeneficiaryApi::class.java).getBeneficiaryOptIns(userId)
        logHttpResponseDetails(response)
        BeneficiaryOptInsResult(response)
    } catch (ex: Exception) {
        timber.log.Timber.e(ex)
        BeneficiaryOptInsResult(BeneficiaryOptInsStatus.Error)
    }
}
