package app.payee.backend

import app.payee.network.BalanceResult
import errors.DataError
import errors.NetworkError
import timber.log.Timber

/**
 * The requests of the forgotten-password flow (PasswordActivity: initStep, otpStep,
 * ConfirmationStepCoroutine read them as PasswordViewModel.userRepository).
 * Only the OTP check has a request in this version (POST public/password/reset, ResetPasswordCoroutine).
 * No request that sends the reset OTP or sets the new password exists in the app's API interfaces
 * (this version's login screen sends a forgotten password to the web page), so those two report
 * an error and send nothing.
 */
class PasswordResetRepository(private val repo: BackendRepository) {

    /** Asks for the reset OTP of [email]: no request for it in this version, see above. */
    suspend fun getBalance(email: String): BalanceResult {
        Timber.w("No reset-OTP request in this version")
        return BalanceResult(NetworkError.Error)
    }

    /** Checks the OTP sent to [email]; the keys are not part of this version's answer (null). */
    suspend fun validateOtp(email: String, otp: String): Pair<DataError, Pair<String?, String?>?> {
        val info = ResetPasswordCoroutine(repo, email, otp)()
        return Pair(info.status, null)
    }

    /** Sets the new password after the OTP check: no request for it in this version, see above. */
    suspend fun changePassword(deviceKey: String, sessionKey: String, newPassword: String, otp: String): ResponseCode {
        Timber.w("No reset-password request in this version")
        return ResponseCode.Error
    }
}
