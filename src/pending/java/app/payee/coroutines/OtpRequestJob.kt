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
    this@handleEnrollmentStepOtpRequest.stepLive.postValue(when (logoutStatus) {
        ResponseCode.Ok -> {
            EnrollmentStep.OTP_CONFIRM
        }

        // Error429 gets its own OTP generator error texts. Other failures use setFailedState.
        ResponseCode.Error429 -> {
            titleLive.postValue(j1_2.u(this).getString(R.string.otp_enrollment_error_generator_title))
            descriptionLive.postValue(j1_2.u(this).getString(R.string.otp_enrollment_error_generator_description))
            stateLive.postValue(EnrollmentViewModel.EnrollmentState.ERROR_OTP)
            EnrollmentStep.FINISH
        }

        else -> {
            this@handleEnrollmentStepOtpRequest.setFailedState()
            EnrollmentStep.FINISH
        }
    })
}
