package app.payee.coroutines

import timber.log.Timber
import app.payee.backend.TaResultCode as BiometryResult
import app.timer.SnackbarHelper
import com.quanofen.mobile.payee.viewModel.CheckPinCodeViewModel

suspend fun checkPin(viewModel: CheckPinCodeViewModel, pinDigits: ArrayList<Int>, pin: String) {
    val result = viewModel.pinRepository.updateTransactions(pinDigits, pin)
    // ERROR00 posts Loading rather than a final state, and ERROR96 blocks the session without
    // posting any state.
    when (result) {
        BiometryResult.ERROR00 -> viewModel.mutableState.postValue(ApiResult.Loading.INSTANCE)
        BiometryResult.ERROR14 -> {
            viewModel.mutableState.postValue(ApiResult.Empty.INSTANCE)
            Timber.d("Unable to validate Pin code (${result.codeError})")
        }
        BiometryResult.ERROR96 -> viewModel.loginManager.blockSession()
        else -> {
            // A code with no mapped message still posts NotOk, with empty text.
            viewModel.mutableState.postValue(ApiResult.NotOk(SnackbarHelper.errorCode(result) ?: ""))
            Timber.d("Unable to validate Pin code (${result.codeError})")
        }
    }
}
