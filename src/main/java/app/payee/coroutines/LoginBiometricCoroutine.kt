/*
 * Runs biometric login when three conditions hold: the device reports strong biometrics as
 * available, the stored preference enables biometry, and rememberMe is false. A successful prompt
 * copies the stored biometric password into passwordField and launches authenticateAndGetAccount.
 * A failure shows its message, and a cancel does nothing.
 */
package app.payee.coroutines

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS
import app.ui.dialogs.BiometricHelper
import app.ui.dialogs.BiometricResult
import androidx.lifecycle.viewModelScope
import com.quanofen.mobile.payee.viewModel.LoginViewModel
import fr.ancv.beneficiaire.R
import kotlinx.coroutines.launch

internal suspend fun LoginViewModel.authenticationWithBiometrics(biometricHelper: BiometricHelper) {

    val biometryEnabled = securePreferences.getBiometricEnabled()

    // Start the connection process only if biometry is enabled
    when (BiometricManager.from(biometricHelper.activity).canAuthenticate(BIOMETRIC_STRONG)) {
        // Every other canAuthenticate result is ignored silently, with no error shown and no step
        // change.
        BIOMETRIC_SUCCESS ->
            if (biometryEnabled == true && !rememberMe) {
                // A null username is passed to the prompt as an empty string.
                val codeAgent = usernameField.get() ?: ""
                when(val result = biometricHelper.authenticate(codeAgent, R.string.biometry_connection_description, null)) {
                    is BiometricResult.Failure -> {
                        errorMessageState.setValue(result.errorMsg)
                    }
                    is BiometricResult.Success -> {
                        // A missing stored password becomes an empty string rather than null.
                        passwordField.set(securePreferences.preferences.getString("shared_pref_biometric_password", "") ?: "")
                        // The launch does not wait for authentication, so LOADING is set right
                        // after the job starts, not after it finishes.
                        this.viewModelScope.launch {
                            authenticateAndGetAccount()
                        }
                        setStep(LoginViewModel.LoginStep.LOADING)
                    }
                    is BiometricResult.Canceled -> { /* nothing */ }
                }
            }
    }
}
