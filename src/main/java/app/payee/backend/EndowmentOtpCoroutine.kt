/*
 * Asks the backend to issue an OTP for one endowment entity and wraps the outcome in an
 * AccountResult. A missing id, a missing client or any failure gives an Error status. An empty
 * response body, which surfaces as an EOFException, counts as Ok.
 */
package app.payee.backend

import payee.api.EndowmentService
import java.io.EOFException
import timber.log.Timber
import endowment.AccountResult
import com.quanofen.mobile.payee.data.repository.response.EndowmentOtpStatus
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

internal class EndowmentOtpCoroutine(
    private val entityId: Long?,
    private val repo: BackendRepository,
) {
    suspend operator fun invoke(): AccountResult {
        Timber.d("Start getEndowmentOtp")
        try {
            entityId ?: return AccountResult(EndowmentOtpStatus.Error)
            val backendClient = repo.getBackendClient() ?: return AccountResult(EndowmentOtpStatus.Error)
            val requestBody = JsonObject().apply {
                addProperty("entityType", "ENDOWMENT")
                // entityId is added as a JSON number, giving a body like
                // {"entityType":"ENDOWMENT","entityId":42}.
                add("entityId", JsonPrimitive(entityId))
            }
            val endowmentService = backendClient.create(EndowmentService::class.java)
            val response = endowmentService.requestOtp(requestBody)
            repo.logHttpResponseDetails(response)
            // The raw HTTP response is passed on, so AccountResult decides the status from it.
            return AccountResult(response)
        } catch (e: EOFException) {
            // Une réponse vide est considérée comme un succès
            e.printStackTrace()
            // This catch must stay before the generic Exception catch, or an empty body would be
            // reported as Error.
            return AccountResult(EndowmentOtpStatus.Ok)
        } catch (e: Exception) {
            Timber.d(e)
            return AccountResult(EndowmentOtpStatus.Error)
        }
    }
}
