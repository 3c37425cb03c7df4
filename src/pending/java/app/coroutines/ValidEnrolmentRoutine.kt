/*
 * Deletes the active user's profile on the backend. Only when that succeeds and the user has no
 * enrolment date does it unlock the profile.
 */
package app.coroutines

import app.payee.backend.ResponseCode
import com.quanofen.mobile.payee.viewModel.connected.ConnectedViewModel

internal class ValidEnrolmentRoutine(val viewModel: ConnectedViewModel) {

    /**
     * Execute enrollment routine
     */
    suspend fun execute() {
        val clientId = viewModel.dbRepo.getActiveUser()?.identifier ?: return
        if (viewModel.backendRepository.deleteProfile(clientId) != ResponseCode.Ok) {
            return
        }
        // Reads the active user again after the deletion instead of reusing the first lookup; if
        // none is found, the profile is not unlocked.
        val user = viewModel.dbRepo.getActiveUser()
        if (user != null && user.enrolmentDate.isNullOrEmpty()) {
            viewModel.backendRepository.unlockProfile(clientId)
        }
    }
}
