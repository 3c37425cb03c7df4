package app.coroutines

import com.quanofen.mobile.payee.viewModel.connected.BalanceViewModel

/**

 * Récupère l'utilisateur actif depuis la base de données locale
 * et met à jour les données affichées par le BalanceViewModel.
 *
 */
suspend fun retrieveUserInfo(viewModel: BalanceViewModel) {
    val user = viewModel.dbRepo.getActiveUser()
    viewModel.user = user
    user?.let {
        viewModel.expiryText.value = it.firstName
        viewModel.isLoading.value = it.isSecretsAnswered
    }
    // loadBalance runs even when no active user was found and user was set to null.
    viewModel.loadBalance()
}
