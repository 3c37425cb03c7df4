/*
 * Sends one beneficiary's SMS and email opt-in choices to the beneficiary API and reports the HTTP
 * status as a ResponseCode. Unlike the unlock and secret-question calls, it does no network check.
 * It also takes the user id from its caller rather than from the active user.
 */
package app.payee.backend

import payee.api.BeneficiaryApi
import payee.api.BeneficiaryOptInRequest
import timber.log.Timber
class UpdateBeneficiaryOptInsCoroutine(
    private val repository: BackendRepository,
    private val userId: String,
    private val smsOptIn: Boolean,
    private val emailOptIn: Boolean,
    private val beneficiaryId: Long,
) {
    suspend operator fun invoke(): ResponseCode {
        Timber.d("Start updateBeneficiaryOptIns")

        // With no client, no request is made.
        val client = repository.getBackendClient() ?: return ResponseCode.Error

        try {
            val api = client.create(BeneficiaryApi::class.java)
            val response = api.updateBeneficiaryOptIn(
                beneficiaryId,
                BeneficiaryOptInRequest(
                    userId = userId,
                    smsOptIn = smsOptIn,
                    emailOptIn = emailOptIn,
                )
            )
            // Response details are logged before the status is mapped. An exception at any step in
            // the try block also ends in Error.
            repository.logHttpResponseDetails(response)
            return ResponseCode.fromHttpCode(response.code())
        } catch (e: Exception) {
            Timber.e(e)
            return ResponseCode.Error
        }
    }
}
