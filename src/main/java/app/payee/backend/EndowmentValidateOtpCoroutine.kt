package app.payee.backend

import api.EndowmentApi
import com.quanofen.mobile.payee.data.repository.response.EndowmentActivationOtpStatus
import java.io.EOFException
import timber.log.Timber

/** The outcome of an endowment activation with its OTP (ValidateEndowmentJob). */
class EndowmentActivationResult(val value: EndowmentActivationOtpStatus)

/**
 * Activates the endowment endowmentId with the OTP the user received. 2xx (or an empty reply) is
 * Ok; a 400 is read from its error code (already activated, wrong OTP), 429 is too many attempts.
 */
suspend fun BackendRepository.validateOtp(endowmentId: Long, otp: String): EndowmentActivationResult {
    Timber.d("Start validateOtp")
    val client = getBackendClient() ?: return EndowmentActivationResult(EndowmentActivationOtpStatus.Error)
    return try {
        val response = client.create(EndowmentApi::class.java).activate(endowmentId, otp)
        logHttpResponseDetails(response)
        val errorText = response.errorBody()?.string() ?: ""
        EndowmentActivationResult(
            when {
                response.isSuccessful -> EndowmentActivationOtpStatus.Ok
                response.code() == 429 -> EndowmentActivationOtpStatus.TooMuchAttempt
                response.code() == 400 && errorText.contains("ALREADY_ACTIVATED") -> EndowmentActivationOtpStatus.EndowmentAlreadyActivated
                response.code() == 400 && errorText.contains("INVALID_OTP") -> EndowmentActivationOtpStatus.OtpIncorrect
                else -> EndowmentActivationOtpStatus.Error
            }
        )
    } catch (e: EOFException) {
        // An empty reply counts as a success.
        EndowmentActivationResult(EndowmentActivationOtpStatus.Ok)
    } catch (e: Exception) {
        Timber.e(e)
        EndowmentActivationResult(EndowmentActivationOtpStatus.Error)
    }
}
