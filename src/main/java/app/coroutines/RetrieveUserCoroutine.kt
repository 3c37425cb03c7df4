/*
 * Fills the account screen from the stored active user. It then fetches the beneficiary from the
 * backend and, on Ok, reads the active user again and fills the screen a second time.
 */
package app.coroutines

import timber.log.Timber
import app.payee.backend.ResponseCode
import com.quanofen.mobile.payee.viewModel.connected.MyAccountViewModel

suspend fun retrieveUserCoroutine(viewModel: MyAccountViewModel) {
    val user = viewModel.dbRepo.getActiveUser() ?: return
    MyAccountViewModel.populate(viewModel, user)
    val identifier = user.identifier ?: return
    val responseCode = viewModel.userRepository.getBeneficiary(identifier)
    // The response code is published whether or not it is Ok.
    viewModel.civilityLiveData.value = responseCode
    if (responseCode != ResponseCode.Ok) return
    val updatedUser = viewModel.dbRepo.getActiveUser() ?: return
    Timber.d("ADE user = $updatedUser")
    MyAccountViewModel.populate(viewModel, updatedUser)
}
