package app.payee.coroutines

import com.quanofen.mobile.payee.viewModel.EnrollmentViewModel

/**
 * Cancel TA: clear the PIN repository cache.
 */
suspend fun EnrollmentViewModel.enrollmentCancelTaCoroutine() {
    // Same cache clearing as the pre-process cancel; no other state changes.
    pinRepository.clearCache()
}
