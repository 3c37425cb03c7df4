/*
 * Sets the user status to NOT_LOGGED through the enrollment view model's repository.
 */
package app.payee.coroutines

import com.quanofen.mobile.payee.viewModel.EnrollmentViewModel
import com.quanofen.mobile.payee.entity.UserStatusKeyEnum

suspend fun EnrollmentViewModel.logout() {
    dataBaseRepository.changeUserStatus(UserStatusKeyEnum.NOT_LOGGED)
}
