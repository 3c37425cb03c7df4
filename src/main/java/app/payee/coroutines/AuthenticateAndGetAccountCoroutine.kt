/*
 * Authenticates the trimmed username and password, then branches on the backend response code. A
 * failure increments failedAttempts, clears the stored password, picks the next login step and
 * publishes a result code to loginResultState. Success stores the password and launches
 * GetBeneficiaryJob in viewModelScope with the response pair.
 */
package app.payee.coroutines

import timber.log.Timber
import app.payee.backend.ResponseCode
import androidx.lifecycle.viewModelScope
import app.payee.backend.AuthenticateCoroutine
import com.quanofen.mobile.payee.viewModel.LoginViewModel
import kotlinx.coroutines.launch

suspend fun LoginViewModel.authenticateAndGetAccount() {

    val username = usernameField.get()?.trim() ?: return
    val password = passwordField.get() ?: return

    val rememberMeChecked = rememberMeEnabled.get()

    val result = AuthenticateCoroutine(password, username, rememberMeChecked, beneficiaryRepository)()
    val responseCode = result.first

    if (isLoginFailure(responseCode)) {
        failedAttempts++
        securePreferences.setPassword(null)
        Timber.e("Backend authenticate is KO -> $responseCode")
        // With the default of 0, used when the key is missing, the first failure already reaches
        // the limit, resets the counter and reports MaxLoginAttempt.
        val max = sharedPreferences.getInt("android_max_failed_login", 0)
        val resultCode = if (failedAttempts >= max) {
            failedAttempts = 0
            setStep(LoginViewModel.LoginStep.LOGIN)
            ResponseCode.MaxLoginAttempt
        } else {
            if (rememberMeStep) {
                rememberMe = true
                setStep(LoginViewModel.LoginStep.REMEMBER_ME)
            } else {
                setStep(LoginViewModel.LoginStep.PASSWORD)
            }
            result.first
        }
        loginResultState.value = resultCode
        return
    }


    Timber.e("Backend authenticate is ok")

    securePreferences.setPassword(password)

    // A null second value from the authenticate call is passed on as an empty string.
    viewModelScope.launch { GetBeneficiaryJob(this@authenticateAndGetAccount, Pair(result.first, result.second ?: "")).run() }
}
