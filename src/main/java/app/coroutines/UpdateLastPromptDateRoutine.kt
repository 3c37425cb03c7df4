/*
 * Reports the last prompt date for the active user to the backend and logs the returned status. It
 * returns silently when there is no active user or the user has no identifier.
 */
package app.coroutines

import timber.log.Timber
import app.payee.backend.UpdateLastPromptDateCoroutine
import com.quanofen.mobile.payee.viewModel.connected.ConnectedViewModel
import kotlinx.coroutines.withContext

internal class UpdateLastPromptDateRoutine(val viewModel: ConnectedViewModel) {

    suspend fun execute() {
        val user = viewModel.dbRepo.getActiveUser() ?: return
        val userId = user.identifier ?: return
        // Runs the call on the repository's own dispatcher; execute suspends until the call
        // finishes.
        val status = withContext(viewModel.backendRepository.defaultDispatcher) {
            UpdateLastPromptDateCoroutine(viewModel.backendRepository, userId)()
        }
        Timber.i("updateLastPromptDate --> Statut : $status")
    }
}
