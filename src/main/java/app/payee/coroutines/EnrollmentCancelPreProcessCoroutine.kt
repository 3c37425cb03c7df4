package app.payee.coroutines

import com.quanofen.mobile.payee.viewModel.EnrollmentViewModel

/**
 * Cancel pre-process: clear the PIN repository cache.
 */
suspend fun EnrollmentViewModel.enrollmentCancelPreProcessCoroutine() {
    // Cancelling discards cached PIN data; nothing else is reset here.
    pinRepository.clearCache()
}
