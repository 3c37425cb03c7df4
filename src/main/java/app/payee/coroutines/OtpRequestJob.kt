/*
 * Asks for an enrollment OTP for the current user's login, waits, then posts the next step: OTP
 * confirmation on success, otherwise FINISH with an error.
 */
package app.payee.coroutines

import app.payee.backend.ResponseCode
import app.payee.backend.requestEnrollmentOtp
import com.quanofen.mobile.payee.viewModel.EnrollmentViewModel
import fr.ancv.beneficiaire.R
import kotlinx.coroutines.delay
import timber.log.Timber

suspend fun EnrollmentViewModel.handleEnrollmentStepOtpRequest() {
    // With no user, the OTP is asked with an empty login.
    val login = this.userLive.value?.identifier ?: ""
    val logoutStatus = enrollmentRepository.requestEnrollmentOtp(login)
    Timber.d(logoutStatus.toString())
    // Waits 500 ms after the request before choosing the next step.
    delay(500L)
    // The when yields the step to post, and its error branches first post the title, description
    // and state, or set the failed state.
    this@handleEnrollmentStepOtpRequest.stepLive.postValue(when (logoutStatus) {
        ResponseCode.Ok -> {
            EnrollmentStep.OTP_CONFIRM
        }

        // A 429 response gets its own generator error text and the ERROR_OTP state; every other
        // non-Ok code goes to setFailedState.
        ResponseCode.Error429 -> {
            titleLive.postValue(getApplication<android.app.Application>().getString(R.string.otp_enrollment_error_generator_title))
            descriptionLive.postValue(getApplication<android.app.Application>().getString(R.string.otp_enrollment_error_generator_description))
            stateLive.postValue(EnrollmentViewModel.EnrollmentState.ERROR_OTP)
            EnrollmentStep.FINISH
        }

        else -> {
            this@handleEnrollmentStepOtpRequest.setFailedState()
            EnrollmentStep.FINISH
        }
    })
}
