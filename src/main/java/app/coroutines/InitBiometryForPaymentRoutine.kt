/*
 * Runs the setup for biometric payment. It raises mutableLogout, asks the repository for the
 * biometry status and branches on the returned code. ERROR89 enables payment and loads the stored
 * biometric preferences, and ERROR96 blocks the session. ERROR00 prompts the user, then registers
 * biometry with the repository and records the result. Any other code disables biometry.
 * mutableLogout ends false on every path.
 */
package app.coroutines

import android.app.Application
import app.login.LoginManager
import app.payee.backend.TaResultCode
import app.timer.SnackbarHelper
import app.ui.dialogs.BiometricHelper
import app.ui.dialogs.BiometricResult
import com.quanofen.mobile.payee.viewModel.connected.SettingsViewModel
import fr.ancv.beneficiaire.R

internal class InitBiometryForPaymentRoutine(
    val settingsViewModel: SettingsViewModel,
    val biometryPrompt: BiometricHelper,
) {

    suspend fun execute() {
        // The flag stays true only while checkBiometry, or the later enableBiometry call, is
        // pending; every branch or the final assignment clears it.
        settingsViewModel.mutableLogout.value = true
        when (settingsViewModel.settingsRepository.checkBiometry()) {
            TaResultCode.ERROR89 -> {
                settingsViewModel.mutableLogout.value = false
                settingsViewModel.mutablePaymentEnabled.value = true
                settingsViewModel.biometricPreferences =
                    settingsViewModel.settingsRepository.loadBiometricPreferences()
            }

            TaResultCode.ERROR96 -> {
                settingsViewModel.session.blockSession()
            }

            TaResultCode.ERROR00 -> {
                // Cleared before the prompt so the flag is not raised while the user interacts.
                // That is why the cancel branch can return early without resetting it.
                settingsViewModel.mutableLogout.value = false

                val result = biometryPrompt.authenticate(
                    "",
                    R.string.biometry_settings_payment_dialog_description,
                    R.string.biometry_settings_activation_error
                )

                if (result is BiometricResult.Success) {
                    // Raised again only around enableBiometry; the assignment after the when
                    // clears it.
                    settingsViewModel.mutableLogout.value = true
                    val retourbio = settingsViewModel.settingsRepository.enableBiometry()
                    if (retourbio == TaResultCode.ERROR00) {
                        // Both state changes happen only when enableBiometry itself returns
                        // ERROR00; a successful prompt alone is not enough.
                        settingsViewModel.securePreferences.setNeverAskForBiometricPayment(false)
                        settingsViewModel.setBiometricEnabled(true)
                    }
                    else {
                        // Builds the message from the returned code through
                        // SnackbarHelper.errorCode, then marks biometry disabled.
                        settingsViewModel.mutableMessage.value = settingsViewModel.getApplication<Application>().getString(
                            R.string.biometry_settings_activation_error_with_code,
                            SnackbarHelper.errorCode(retourbio)
                        )
                        settingsViewModel.setBiometricEnabled(false)
                    }
                }
                else if (result is BiometricResult.Failure) {
                    settingsViewModel.setBiometricEnabled(false)
                    settingsViewModel.mutableMessage.value = result.errorMsg
                }
                else if (result is BiometricResult.Canceled) {
                    settingsViewModel.setBiometricEnabled(false)
                    return
                }
            }

            else -> settingsViewModel.setBiometricEnabled(false)
        }

        settingsViewModel.mutableLogout.value = false
    }
}
