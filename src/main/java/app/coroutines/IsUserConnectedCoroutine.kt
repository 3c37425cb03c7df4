/*
 * Picks the deeplink destination. An active user with LOGGED status goes to Home, while no user or
 * any other status goes to Login. The choice is sent on deeplinkChannel.
 */
package app.coroutines

import com.quanofen.mobile.payee.entity.UserStatusKeyEnum
import com.quanofen.mobile.payee.viewModel.connected.DeeplinkRedirectionViewModel

suspend fun isUserConnectedCoroutine(viewModel: DeeplinkRedirectionViewModel) {
    val user = viewModel.dbRepository.getActiveUser()
    val target = if (user?.status == UserStatusKeyEnum.LOGGED) {
        DeeplinkRedirectionViewModel.DeeplinkTarget.Home.INSTANCE
    } else {
        DeeplinkRedirectionViewModel.DeeplinkTarget.Login.INSTANCE
    }
    viewModel.deeplinkChannel.send(target)
}
