package app.payee.coroutines

import com.quanofen.mobile.payee.entity.PrefKeyEnum
import com.quanofen.mobile.payee.entity.AccountStatus
import com.quanofen.mobile.payee.viewModel.LockedViewModel

suspend fun LockedViewModel.isLockedAccount()
{
    val accountStatus = dataBaseRepository.getPreferenceByKey(PrefKeyEnum.ACCOUNT_STATUS.toString())
    // valueOf throws if the stored string is not an AccountStatus name.
    stateLive.value = AccountStatus.valueOf(accountStatus.value)


}
