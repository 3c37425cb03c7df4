/*
 * Sets the stored user status to NOT_LOGGED through the database repository, with no other effect.
 */
package app.payee.coroutines

import com.quanofen.mobile.payee.entity.UserStatusKeyEnum
import com.quanofen.mobile.payee.viewModel.NotificationRedirectionViewModel

/**
 * Set the user status to NOT_LOGGED.
 */
suspend fun NotificationRedirectionViewModel.notificationChangeUserStateCoroutine() {
    dbRepository.changeUserStatus(UserStatusKeyEnum.NOT_LOGGED)
}
