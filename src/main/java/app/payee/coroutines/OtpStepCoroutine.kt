/*
 * Performs the OTP check: it shows loading, waits two seconds, validates the values of password
 * and otp through userRepository, and then hides loading. On Ok, the returned pair supplies
 * MainApp's deviceKey and sessionKey, the flow moves to CONFIRMATION and timerRunning is set.
 */
package app.payee.coroutines

import com.quanofen.mobile.payee.MainApp
import com.quanofen.mobile.payee.viewModel.PasswordViewModel
import errors.DataError
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * coroutineScope makes the function return only after its launched loading updates have run.
 */
internal suspend fun PasswordViewModel.otpStep(): Unit = coroutineScope {

    launch(mainDispatcher) {
        loading.setValue(true)
    }

    delay(2000L)

    val username = password.value
    val code = otp.value
    // A null in either field skips the repository call, clears loading and posts DataError.Error.
    if (username == null || code == null) {
        launch(mainDispatcher) {
            loading.setValue(false)
        }
        dataError.postValue(DataError.Error)
        return@coroutineScope
    }

    val (_dataError, pair) = userRepository.validateOtp(username, code)

    launch(mainDispatcher) {
        loading.setValue(false)
    }

    when (_dataError) {
        DataError.Ok -> {
            MainApp.deviceKey = pair?.first
            MainApp.sessionKey = pair?.second
            flowStep.postValue(ConfirmationStep.CONFIRMATION)
            timerRunning = true
        }
        // NetworkNeeded posts no error and does not reset the flow.
        DataError.NetworkNeeded -> {
            // Aucune action
        }
        DataError.ExpiredOtp -> {
            dataError.postValue(_dataError)
            // An expired OTP posts the error and then resets the view model's state through
            // initialize().
            initialize()
        }
        else -> {
            // Pour eventualité
            dataError.postValue(_dataError)
        }
    }
}
