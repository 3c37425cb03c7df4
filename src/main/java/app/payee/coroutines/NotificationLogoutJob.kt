/*
 * Clears the stored user info on the repository's default dispatcher, suspending until it is done.
 */
package app.payee.coroutines

import com.quanofen.mobile.payee.viewModel.NotificationRedirectionViewModel
import kotlinx.coroutines.withContext

suspend fun NotificationRedirectionViewModel.logout() {
    withContext(dbRepository.defaultDispatcher) {
        dbRepository.clearUserInfo()
    }

}
