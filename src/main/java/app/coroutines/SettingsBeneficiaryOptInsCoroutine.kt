package app.coroutines

import android.content.Context
import com.quanofen.mobile.payee.viewModel.connected.SettingsViewModel
import fr.ancv.beneficiaire.R
import app.payee.session.BeneficiaryResult
import com.quanofen.mobile.payee.data.repository.response.BeneficiaryOptInsStatus

/**

 * - Met à jour l'interface utilisateur avec les Optins si tout s'est bien passé.
 * - Gère les erreurs de récupération ou de réseau en affectant les messages et données adaptées.
 * - Utilise les ressources localisées (ex. getString(R.string.settings_get_error_label)).
 *
 */
suspend fun beneficiaryOptIns(viewModel: SettingsViewModel, context: Context) {
    // Réinitialiser les valeurs utilisées lors des interractions avec l'UI
    viewModel.messageLiveData.value = null
    // Set true before the call and false for each handled result, so any other result leaves it
    // true.
    viewModel.loadingLiveData.value = true

    //Intégration modification de la liste des préférences utilisateurs
    when (val result = viewModel.getUserPreferenceUC.getUserPreferences(context)) {
        is BeneficiaryResult.Success -> {
            viewModel.itemsLiveData.value = result.items
            viewModel.loadingLiveData.value = false
        }

        is BeneficiaryResult.Error -> {
            // Keeps the last of the returned states, and last() throws if the list is empty.
            viewModel.connectionStateLiveData.value = result.states.last()
            viewModel.messageLiveData.value = viewModel.getApplication<android.app.Application>().getString(R.string.settings_get_error_label)
            viewModel.loadingLiveData.value = false
        }

        is BeneficiaryResult.NoNetwork -> {
            // Le réseau n'est actuellement pas disponible
            viewModel.loadingLiveData.value = false
            viewModel.messageLiveData.value = viewModel.getApplication<android.app.Application>().getString(R.string.generic_error_no_network)
            // A network error is reported as BeneficiaryOptInsStatus.NetworkNeeded, together with the
            // no-network message.
            viewModel.connectionStateLiveData.value = BeneficiaryOptInsStatus.NetworkNeeded
        }

        else -> {}
    }
}
