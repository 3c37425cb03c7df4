/*
 * Publishes the active user's identifier to mutableMessage. With no active user, the message is
 * left unchanged.
 */
package app.payee.coroutines

import com.quanofen.mobile.payee.viewModel.GenerateQRCodeViewModel

class LoadBeneficiaryIdCoroutine constructor(private val viewModel:GenerateQRCodeViewModel) {

    suspend fun run() {
        viewModel.dbRepo.getActiveUser()?.let { u ->
            viewModel.mutableMessage.value = u.identifier
        }
    }

}
