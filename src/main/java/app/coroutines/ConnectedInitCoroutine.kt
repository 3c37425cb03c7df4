package app.coroutines

import com.quanofen.mobile.payee.viewModel.connected.ConnectedViewModel
import com.quanofen.mobile.payee.entity.UserStatusKeyEnum

// Enregistre l'état LOGGED de l'utilisateur dans la base locale
suspend fun ConnectedViewModel.initConnectedState() {

    // Sets the stored status to LOGGED each time this runs.
    dbRepo.changeUserStatus(UserStatusKeyEnum.LOGGED)
}
