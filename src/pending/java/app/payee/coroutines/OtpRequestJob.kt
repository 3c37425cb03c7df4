package app.payee.coroutines

import androidx.compose.ui.platform.j1_2
import app.payee.backend.ResponseCode
import com.quanofen.mobile.payee.viewModel.EnrollmentViewModel
import fr.ancv.beneficiaire.R
import kotlinx.coroutines.delay
import timber.log.Timber

suspend fun EnrollmentViewModel.handleEnrollmentStepOtpRequest() {
    // With no user, logout is called with an empty login.
    val login = this.userLive.value?.identifier ?: ""
    val logoutStatus = enrollmentRepository.logout(login)
    Timber.d(logoutStatus.toString())
    // Waits 500 ms after logout before choosing the next step.
    delay(500L)
    // Every branch yields a step. Error branches set texts or the failed state first.
    this@handleEnrollmentStepOtpRequest.stepLive.k(when (logoutStatus) {
        ResponseCode.Ok -> {
            EnrollmentStep.OTP_CONFIRM
        }

        // Error429 gets its own OTP generator error texts. Other failures use setFailedState.
        ResponseCode.Error429 -> {
            titleLive.k(j1_2.u(this).getString(R.string.otp_enrollment_error_generator_title))
            descriptionLive.k(j1_2.u(this).getString(R.string.otp_enrollment_error_generator_description))
            stateLive.k(EnrollmentViewModel.EnrollmentState.ERROR_OTP)
            EnrollmentStep.FINISH
        }

        else -> {
            this@handleEnrollmentStepOtpRequest.setFailedState()
            EnrollmentStep.FINISH
        }
    })
}
