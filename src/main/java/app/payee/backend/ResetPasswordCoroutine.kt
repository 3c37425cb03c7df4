/*
 * Sends a contact email and OTP value to the password reset endpoint. It returns a ProfileInfo
 * built from the HTTP response, or one holding DataError.Error when no client is available or the
 * call throws.
 */
package app.payee.backend

import payee.api.PasswordService
import java.util.HashMap
import timber.log.Timber
import errors.DataError
import result.ProfileInfo

internal class ResetPasswordCoroutine(
    private val repo: BackendRepository,
    private val contactEmail: String,
    private val otpValue: String,
) {
    suspend operator fun invoke(): ProfileInfo {
        Timber.d("Start resetPasswordVerifyOtp")
        val backendClient = repo.getBackendClient() ?: return ProfileInfo(DataError.Error)
        try {
            // Both values go into the body unchecked, so empty strings are sent as they are.
            val requestBody = HashMap<String, String>().apply {
                put("contactEmail", contactEmail)
                put("otpValue", otpValue)
            }
            val passwordService = backendClient.create(PasswordService::class.java)
            val response = passwordService.resetPassword(requestBody)
            repo.logHttpResponseDetails(response)
            // ProfileInfo reads the response itself, so HTTP error codes do not reach the catch.
            return ProfileInfo(response)
        } catch (e: Exception) {
            Timber.d(e)
            return ProfileInfo(DataError.Error)
        }
    }
}
