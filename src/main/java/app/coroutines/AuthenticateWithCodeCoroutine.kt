/*
 * Exchanges an authorization code and state for a token through the user repository, then reports
 * the outcome through FranceConnectViewModel's LiveData. A response code from a fixed failure list
 * goes to errorLiveData and ends the call. Any other code counts as success and either starts
 * resetMPinCoroutine with the token or publishes the code with the token's email claim.
 */
package app.coroutines

import timber.log.Timber
import androidx.lifecycle.viewModelScope
import app.payee.backend.ResponseCode
import app.payee.backend.authenticateWithCode
import com.quanofen.mobile.payee.viewModel.connected.FranceConnectViewModel
import com.auth0.android.jwt.JWT
import kotlinx.coroutines.launch

suspend fun authenticateWithCodeCoroutine(viewModel: FranceConnectViewModel, code: String, state: String) {
    // isLoading picks both the flow passed to authenticateWithCode and whether a PIN reset follows.
    val (responseCode, token) = if (viewModel.isLoading) {
        viewModel.userRepository.authenticateWithCode(code, state, "franceconnect", "FRANCECONNECT_ID_PLACEHOLDER")
    } else {
        viewModel.userRepository.authenticateWithCode(code, state, "beneficiary", "BENEFICIARY_ID_PLACEHOLDER")
    }

    // Only these six codes count as failure, so a response code not listed here, Ok included,
    // takes the success path below.
    val errorCodes = listOf(
        ResponseCode.Error,
        ResponseCode.FailedRequest,
        ResponseCode.NetworkNeeded,
        ResponseCode.Error403,
        ResponseCode.Error404,
        ResponseCode.Error400
    )
    if (responseCode in errorCodes) {
        Timber.i("Backend authenticate with token is KO -> $responseCode")
        viewModel.errorLiveData.value = responseCode
        return
    }

    Timber.i("Backend authenticate is ok")
    if (viewModel.isLoading) {
        // The reset runs as a separate coroutine in viewModelScope, so this function returns
        // without waiting for it.
        viewModel.viewModelScope.launch {
            resetMPinCoroutine(viewModel, token)
        }
    } else {
        // A token with no email claim gives an empty string, so resultLiveData always gets a
        // non-null email.
        val email = JWT(token).getClaim("email").asString() ?: ""
        viewModel.resultLiveData.value = responseCode to email
    }
}
