package app.coroutines

import app.payee.backend.ResponseCode
import app.payee.backend.lockAccount
import com.quanofen.mobile.payee.viewModel.connected.ConnectedViewModel
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * With no active user or identifier, the call returns without contacting the backend.
 */
suspend fun lockAccount(viewModel: ConnectedViewModel) {
    // Récupère l'utilisateur actif dans la base locale
    viewModel.dbRepo.getActiveUser()?.let { u ->
        val identifier = u.identifier
            ?: return

        // Appel au service distant pour verrouiller le compte
        val status = withContext(viewModel.backendRepository.defaultDispatcher) {
			// Runs on the backend repository's defaultDispatcher.
			viewModel.backendRepository.lockAccount(identifier)
		}

        // Trace technique du résultat de l'appel
        Timber.i("LockAccount --> Statut : $status")

        // Pour Ok et Error403, errorLiveData passe à true
        when (status) {
            ResponseCode.Ok, ResponseCode.Error403 -> {
                viewModel.errorLiveData.value = true
            }

            else -> { /* pas de traitement pour les autres statuts */ }
        }
    }
}
