package app.payee.coroutines

import app.payee.backend.PreferenceKey
import app.payee.backend.SessionStatus
import com.quanofen.mobile.payee.viewModel.LockedViewModel

suspend fun LockedViewModel.isLockedAccount()
{
    val accountStatus = dataBaseRepository.getPreferenceByKey(PreferenceKey.ACCOUNT_STATUS.toString())
    // valueOf throws if the stored string is not a SessionStatus name.
    stateLive.value = SessionStatus.valueOf(accountStatus.value)


}
