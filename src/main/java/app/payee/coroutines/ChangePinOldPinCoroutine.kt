/*
 * Checks the current PIN through the repository. ERROR00 advances the flow to NEW_PIN. Any other
 * code keeps the step at VALIDATION and posts an error title, message and ERROR_PIN_CODE state.
 */
package app.payee.coroutines

import android.app.Application
import app.payee.backend.TaResultCode
import com.quanofen.mobile.payee.viewModel.ChangePinViewModel
import fr.ancv.beneficiaire.R

internal suspend fun ChangePinViewModel.validateOldPinCode(){
    val pinStep: PinStep

    when(pinRepository.confirmContexts(oldPinDigits)){
        TaResultCode.ERROR00 -> {
            pinStep = PinStep.NEW_PIN
        }
        else -> {
            pinStep = PinStep.VALIDATION
            titleLive.postValue(getApplication<Application>()
                .getString(R.string.error_change_pin_code_title))
            messageLive.postValue(getApplication<Application>()
                .getString(R.string.error_check_actual_pin_code))
            stateLive.postValue(OperationState.ERROR_PIN_CODE)
        }
    }

    // Posted after the when so that both branches set the step exactly once.
    pinStepLive.postValue(pinStep)
}
