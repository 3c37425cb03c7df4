/*
 * Sets the stored user status to NOT_LOGGED through the payment view model's database repository.
 */
package app.payee.coroutines

import com.quanofen.mobile.payee.entity.UserStatusKeyEnum
import com.quanofen.mobile.payee.viewModel.PaymentViewModel

suspend fun changeUserState(viewModel: PaymentViewModel) {
    viewModel.dbRepository.changeUserStatus(UserStatusKeyEnum.NOT_LOGGED)
}
