package app.coroutines

import com.quanofen.mobile.payee.viewModel.connected.SecretQuestionsViewModel

/**

 * Récupère l'utilisateur actif dans la base de données locale
 * et met à jour son état pour indiquer que les questions secrètes ont été remplies.
 *
 */
suspend fun updateUser(viewModel: SecretQuestionsViewModel) {
    val user = viewModel.dbRepo.getActiveUser()
    // With no active user, nothing is stored.
    user?.let {
        it.isSecretsAnswered = true
        viewModel.dbRepo.putUser(it)
    }
}
