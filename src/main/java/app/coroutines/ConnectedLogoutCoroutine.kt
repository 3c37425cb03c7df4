package app.coroutines

import com.quanofen.mobile.payee.viewModel.connected.ConnectedViewModel

/**
 * Exécute la déconnexion via le backendRepository du ConnectedViewModel.
 */
suspend fun logout(viewModel: ConnectedViewModel) {
    // Always passes skipLoginScreen = true, and no result is checked here.
    viewModel.backendRepository.logout(skipLoginScreen = true)
}
