package app.payee.coroutines

import app.payee.backend.TaResultCode
import com.quanofen.mobile.payee.viewModel.LoginViewModel

class EnableBiometricsJob(private val viewModel: LoginViewModel) {

    suspend fun execute(){
        // The preference is set to true before the repository call. It stays true even when that
        // call fails.
        viewModel.securePreferences.setBiometricEnabled(true)
        if(viewModel.sessionStore.enableBiometry() == TaResultCode.ERROR00){
            viewModel.startSync()
        } else {
            viewModel.setStep(LoginViewModel.LoginStep.REMEMBER_ME)
        }
    }
}
