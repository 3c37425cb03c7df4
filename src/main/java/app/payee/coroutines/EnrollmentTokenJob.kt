/*
 * Sends the pending value to the PIN repository, then maps the result type either to the next
 * enrollment step or to an error posted on the view model's live data.
 */
package app.payee.coroutines

import app.payee.backend.TaBadOtp
import app.payee.backend.DefaultTaError
import app.payee.backend.TaDeviceAlreadyEnrolled
import app.payee.backend.ExpiredOtpTaError
import app.payee.backend.TaTooManyOtpResult
import com.quanofen.mobile.payee.viewModel.EnrollmentViewModel
import fr.ancv.beneficiaire.R
import timber.log.Timber

suspend fun EnrollmentViewModel.getEnrollmentToken() {
    val requestStatus = pinRepository.getTaResult(
        pendingValue,
    )
    Timber.d("requestStatus : $requestStatus")
    // Branches are checked in order by type; any result not matched below is posted unchanged on
    // requestLive.
    when(requestStatus){
        is DefaultTaError -> {
            // création du pin
            pinMode = 2
            stepLive.postValue(EnrollmentStep.PIN_CODE_1)
        }

        is TaDeviceAlreadyEnrolled -> {
            // saisie du pin courant
            pinMode = 1
            stepLive.postValue(EnrollmentStep.CHECK_CURRENT_PIN)
        }

        is ExpiredOtpTaError -> {
            // erreur OTP expiré
            attemptsLive.postValue(R.string.otp_enrollment_error_otp_expired)
        }

        is TaBadOtp -> {
            // erreur OTP incorrect
            attemptsLive.postValue(R.string.otp_enrollment_error_bad_otp)
        }

        is TaTooManyOtpResult -> {
            // trop de tentatives de saisie d'otp
            titleLive.postValue(getApplication<android.app.Application>().getString(R.string.otp_enrollment_error_too_many_otp_title))
            descriptionLive.postValue(getApplication<android.app.Application>().getString(R.string.otp_enrollment_error_too_many_otp_description))
            stateLive.postValue(EnrollmentViewModel.EnrollmentState.ERROR_TOO_MANY_OTP)
            // Too many OTP attempts ends enrollment with ERROR_TOO_MANY_OTP and the FINISH step,
            // while a bad or expired OTP only posts an error message and leaves the step as it is.
            stepLive.postValue(EnrollmentStep.FINISH)
        }

        else -> {
            requestLive.postValue(requestStatus)
        }
    }
}
