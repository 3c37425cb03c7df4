/*
 * Validates a new PIN and confirmation for the change-PIN flow, reporting every stage through the
 * view model's LiveData fields (title, message, state and step). Progress is posted first. The
 * backend is only called when the local match check passes, and its result code picks the success
 * or error texts. All updates use postValue, so the function can run off the main thread.
 */
package app.payee.coroutines

import android.app.Application
import app.payee.backend.TaResultCode
import app.timer.SnackbarHelper
import com.quanofen.mobile.payee.viewModel.ChangePinViewModel
import fr.ancv.beneficiaire.R

internal suspend fun ChangePinViewModel.validateNewPinCode() {
    titleLive.postValue(getApplication<Application>().getString(R.string.change_pin_code_in_progress_title))
    messageLive.postValue(getApplication<Application>().getString(R.string.change_pin_code_in_progress))
    stateLive.postValue(OperationState.PROGRESS)
    pinStepLive.postValue(PinStep.VALIDATION)

    // A confirmation mismatch ends here with ERROR_PIN_CODE, before any repository call, so a
    // rejected pair never reaches the backend.
    if (!SnackbarHelper.pinsMatch(newPinDigits, confirmPinDigits)) {
        titleLive.postValue(getApplication<Application>().getString(R.string.error_change_pin_code_title))
        messageLive.postValue(getApplication<Application>().getString(R.string.error_change_pin_code_confirm))
        stateLive.postValue(OperationState.ERROR_PIN_CODE)
    } else {
        // Only ERROR00 and ERROR15 get dedicated texts here. Any other result code falls to
        // setErrorState().
        when (pinRepository.fetchContexts(confirmPinDigits)) {
            TaResultCode.ERROR00 -> {
                titleLive.postValue(getApplication<Application>().getString(R.string.change_pin_code_success_title))
                messageLive.postValue(getApplication<Application>().getString(R.string.change_pin_code_success))
                stateLive.postValue(OperationState.SUCCESS)
            }

            TaResultCode.ERROR15 -> {
                titleLive.postValue(getApplication<Application>().getString(R.string.error_change_pin_code_title))
                messageLive.postValue(getApplication<Application>().getString(R.string.error_pin_code_already_used))
                stateLive.postValue(OperationState.ERROR_PIN_CODE)
            }

            else -> {
                setErrorState()
            }
        }
    }
}
