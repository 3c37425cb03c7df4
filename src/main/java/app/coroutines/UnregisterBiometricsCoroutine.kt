/*
 * Resets biometric authentication through the settings repository. ERROR00 counts as success:
 * biometrics are disabled and biometric payment is never asked again. Any other result shows a
 * localized error with SnackbarHelper's code and keeps biometrics enabled.
 */
package app.coroutines

import android.app.Application
import app.payee.backend.TaResultCode
import app.timer.SnackbarHelper
import com.quanofen.mobile.payee.viewModel.connected.SettingsViewModel
import fr.ancv.beneficiaire.R

suspend fun unregisterBiometricsCoroutine(viewModel: SettingsViewModel) {
    // The logout flag is raised before the reset call and lowered after either outcome.
    viewModel.mutableLogout.value = true
    val resultState = viewModel.settingsRepository.resetAuthentication()
    if (resultState == TaResultCode.ERROR00) {
        viewModel.setBiometricEnabled(false)
        viewModel.securePreferences.setNeverAskForBiometricPayment(true)
    } else {
        viewModel.mutableMessage.value = viewModel.getApplication<Application>().getString(
            R.string.biometry_settings_deactivation_error,
            SnackbarHelper.errorCode(resultState)
        )
        viewModel.setBiometricEnabled(true)
    }
    viewModel.mutableLogout.value = false
}
