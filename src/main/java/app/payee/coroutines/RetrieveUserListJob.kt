/*
 * Loads all users from the database repository into the debug view model's users value.
 */
package app.payee.coroutines

import com.quanofen.mobile.payee.viewModel.DebugViewModel

class RetrieveUserListJob(private val viewModel: DebugViewModel) {

    suspend fun execute(){
        viewModel.mutableUsers.value = viewModel.dataBaseRepository.getUsers()
    }
}
