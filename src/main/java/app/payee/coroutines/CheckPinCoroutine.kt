/*
 * Validates a PIN through the pin repository and maps the TA result code onto the view model's
 * state. ERROR00 posts Loading, ERROR14 posts Empty, and ERROR96 blocks the session without
 * posting any state. Any other code posts NotOk.
 */
package app.payee.coroutines

import timber.log.Timber
import app.payee.backend.TaResultCode
import app.timer.SnackbarHelper
import com.quanofen.mobile.payee.viewModel.CheckPinCodeViewModel

suspend fun checkPin(viewModel: CheckPinCodeViewModel, pinDigits: ArrayList<Int>, pin: String) {
    val result = viewModel.pinRepository.updateTransactions(pinDigits, pin)
    when (result) {
        TaResultCode.ERROR00 -> viewModel.mutableState.postValue(ApiResult.Loading.INSTANCE)
        TaResultCode.ERROR14 -> {
            viewModel.mutableState.postValue(ApiResult.Empty.INSTANCE)
            Timber.d("Unable to validate Pin code (${result.codeError})")
        }
        TaResultCode.ERROR96 -> viewModel.loginManager.blockSession()
        else -> {
            // When no snackbar text exists for the code, NotOk carries an empty message.
            viewModel.mutableState.postValue(ApiResult.NotOk(SnackbarHelper.errorCode(result) ?: ""))
            Timber.d("Unable to validate Pin code (${result.codeError})")
        }
    }
}
