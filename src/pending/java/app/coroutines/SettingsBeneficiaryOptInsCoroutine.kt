package app.coroutines

import android.content.Context
import androidx.compose.ui.platform.j1_2
import com.quanofen.mobile.payee.viewModel.connected.SettingsViewModel
import fr.ancv.beneficiaire.R
import app.payee.session.BeneficiaryResult
import app.payee.state.ConnectionState

/**

 * - Met à jour l'interface utilisateur avec les Optins si tout s'est bien passé.
 * - Gère les erreurs de récupération ou de réseau en affectant les messages et données adaptées.
 * - Utilise les ressources localisées (ex. getString(R.string.settings_get_error_label)).
 *
 */
suspend fun beneficiaryOptIns(viewModel: SettingsViewModel, context: Context?) {
    // Réinitialiser les valeurs utilisées lors des interractions avec l'UI
    viewModel.mutableVersion.value = null
    // Set true before the call and false for each handled result, so any other result leaves it
    // true.
    viewModel.mutableDarkMode.value = true

    //Intégration modification de la liste des préférences utilisateurs
    when (val result = viewModel.getUserPreferenceUC.getUserPreferences(context)) {
        is BeneficiaryResult.Items -> {
            viewModel.mutableItems.value = result.items
            viewModel.mutableDarkMode.value = false
        }

        is BeneficiaryResult.Error -> {
            // Keeps the last of the returned states, and last() throws if the list is empty.
            viewModel.mutableUser.value = result.states.last()
            viewModel.mutableVersion.value = j1_2.u(viewModel).getString(R.string.settings_get_error_label)
            viewModel.mutableDarkMode.value = false
        }

        is BeneficiaryResult.NetworkError -> {
            // Le réseau n'est actuellement pas disponible
            viewModel.mutableDarkMode.value = false
            viewModel.mutableVersion.value = j1_2.u(viewModel).getString(R.string.generic_error_no_network)
            // A network error is reported as ConnectionState.NetworkNeeded, together with the
            // no-network message.
            viewModel.mutableUser.value = ConnectionState.NetworkNeeded
        }

        else -> {}
    }
}
