package app.payee.coroutines

import com.quanofen.mobile.payee.entity.PrefKeyEnum
import com.quanofen.mobile.payee.viewModel.LoginViewModel

suspend fun LoginViewModel.loginInit()
{
    // The string must match an AccountStatus name, because isLockedAccount reads it back with
    // valueOf.
    dbRepository.putPreference(PrefKeyEnum.ACCOUNT_STATUS , "OK")



}
