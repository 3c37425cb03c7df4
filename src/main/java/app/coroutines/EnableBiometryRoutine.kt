/*
 * Asks the user to authenticate biometrically. On success it stores the requested state, publishes
 * it, and registers with the repository when enabling. Otherwise it publishes the opposite of the
 * requested state.
 */
package app.coroutines

import app.ui.dialogs.BiometricHelper
import app.ui.dialogs.BiometricResult
import com.quanofen.mobile.payee.viewModel.connected.SettingsViewModel
import fr.ancv.beneficiaire.R

internal class EnableBiometryRoutine(
    val biometryPrompt: BiometricHelper,
    val settingsViewModel: SettingsViewModel,
    val enable: Boolean,
) {

    suspend fun execute() {
        val result = biometryPrompt.authenticate(
            "",
            R.string.biometry_connection_description,
            null
        )

        if (result is BiometricResult.Success) {
            settingsViewModel.securePreferences.setBiometricEnabled(enable)
            settingsViewModel.mutableBiometric.postValue(enable)
            // Only enabling calls the repository; disabling is recorded only in the secure
            // preferences and the published value.
            if (enable)
                settingsViewModel.settingsRepository.enableBiometry()
        }
        else {
            if (result is BiometricResult.Failure)
                settingsViewModel.mutableMessage.postValue(result.errorMsg)

            // Cancellation and any other non-success result also post the inverse value, but only
            // Failure shows a message.
            settingsViewModel.mutableBiometric.postValue(!enable)
        }
    }
}
