package app.payee.coroutines

import androidx.compose.ui.platform.j1_2
import app.payee.backend.BadOtpError
import app.payee.backend.DefaultTaError
import app.payee.backend.DeviceAlreadyEnrolledError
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
    // Only the first two results choose a pin mode and step. OTP errors only set attemptsLive and
    // leave the step unchanged.
    when(requestStatus){
        is DefaultTaError -> {
            // création du pin
            pinMode = 2
            stepLive.k(EnrollmentStep.PIN_CODE_1)
        }

        is DeviceAlreadyEnrolledError -> {
            // saisie du pin courant
            pinMode = 1
            stepLive.k(EnrollmentStep.CHECK_CURRENT_PIN)
        }

        is ExpiredOtpTaError -> {
            // erreur OTP expiré
            attemptsLive.k(R.string.otp_enrollment_error_otp_expired)
        }

        is BadOtpError -> {
            // erreur OTP incorrect
            attemptsLive.k(R.string.otp_enrollment_error_bad_otp)
        }

        is TaTooManyOtpResult -> {
            // trop de tentatives de saisie d'otp
            titleLive.k(j1_2.u(this).getString(R.string.otp_enrollment_error_too_many_otp_title))
            descriptionLive.k(j1_2.u(this).getString(R.string.otp_enrollment_error_too_many_otp_description))
            stateLive.k(EnrollmentViewModel.EnrollmentState.ERROR_TOO_MANY_OTP)
            // Title, description and state are set before the FINISH step.
            stepLive.k(EnrollmentStep.FINISH)
        }

        else -> {
            // Any other result type goes to requestLive unchanged.
            requestLive.k(requestStatus)
        }
    }
}
