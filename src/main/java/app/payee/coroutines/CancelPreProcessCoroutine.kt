/*
 * Clears the login session store cache when pre-processing is cancelled.
 */
package app.payee.coroutines

import com.quanofen.mobile.payee.viewModel.LoginViewModel

suspend fun cancelPreProcess(viewModel: LoginViewModel) {
    viewModel.sessionStore.clearCache()
}
