package app.payee.coroutines

import com.quanofen.mobile.payee.viewModel.LoginViewModel

class EnableBiometricsJob(private val viewModel: LoginViewModel) {

    suspend fun execute(){
        // The preference is set to true before the repository call. It stays true even when that
        // call returns false.
        viewModel.securePreferences.setBiometricEnabled(true)
        if(viewModel.beneficiaryRepository.setBiometricEnabled(true)){
            viewModel.startSync()
        } else {
            viewModel.setStep(LoginViewModel.LoginStep.REMEMBER_ME)
        }
    }
}
