/*
 * Requests an auth token for the active user's identifier. On Ok, it refreshes the login session
 * and publishes the new session id to stateLiveData. A missing user or identifier ends the call
 * with no output, and any other code goes to errorLiveData.
 */
package app.coroutines

import timber.log.Timber
import app.payee.backend.ResponseCode
import app.payee.backend.requestAuthToken
import com.quanofen.mobile.payee.viewModel.connected.FranceConnectViewModel

suspend fun resetMPinCoroutine(viewModel: FranceConnectViewModel, email: String) {
    val user = viewModel.dbRepo.getActiveUser() ?: return
    val identifier = user.identifier ?: return
    val result = viewModel.userRepository.requestAuthToken(identifier, email)
    // Only the response code is used, and the other two parts of the result are ignored.
    val (responseCode, _, _) = result

    if (responseCode != ResponseCode.Ok) {
        Timber.i("Backend reset mPin is KO -> $responseCode")
        viewModel.errorLiveData.value = responseCode
        return
    }

    Timber.i("Backend reset mPin is ok")
    val newSessionId = viewModel.loginRepository.refreshSession()
    viewModel.stateLiveData.value = newSessionId
}
