/*
 * Sets the stored user's status to NOT_LOGGED through the view model's database repository.
 */
package app.coroutines

import com.quanofen.mobile.payee.entity.UserStatusKeyEnum
import com.quanofen.mobile.payee.viewModel.connected.DeeplinkRedirectionViewModel

suspend fun changeUserStateCoroutine(viewModel: DeeplinkRedirectionViewModel) {
    viewModel.dbRepository.changeUserStatus(UserStatusKeyEnum.NOT_LOGGED)
}
