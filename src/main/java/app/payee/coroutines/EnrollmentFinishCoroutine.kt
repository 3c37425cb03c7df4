/*
 * Checks the given message through the PIN repository, then either moves enrollment to the account
 * step or posts a failure title, description and error state.
 */
package app.payee.coroutines

import app.payee.backend.TaResultCode
import com.quanofen.mobile.payee.viewModel.EnrollmentViewModel
import fr.ancv.beneficiaire.R

/**
 * Finish enrollment: rename device, then go to account or show error.
 */
suspend fun EnrollmentViewModel.enrollmentFinishCoroutine(message: String) {
    val state = pinRepository.checkTransaction(message)
    // Only ERROR00 counts as success; any other result code takes the error branch.
    if (state == TaResultCode.ERROR00) {
        stepLive.postValue(EnrollmentStep.GO_ACCOUNT)
    } else {
        // The error texts are posted before the ERROR state.
        titleLive.postValue(getApplication<android.app.Application>().getString(R.string.finish_enrollment_title_failed))
        descriptionLive.postValue(getApplication<android.app.Application>().getString(R.string.finish_enrollment_description_rename_device_failed))
        stateLive.postValue(EnrollmentViewModel.EnrollmentState.ERROR)
    }
}
