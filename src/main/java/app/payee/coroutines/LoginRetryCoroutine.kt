package app.payee.coroutines

import com.quanofen.mobile.payee.viewModel.LoginViewModel

/**
 * Fetch the TA error from the session store and post it to the user state.
 */
suspend fun LoginViewModel.loginRetryCoroutine() {
    // Posts whatever TA error the session store holds, unchanged.
    userState.postValue(sessionStore.getTaError())
}
