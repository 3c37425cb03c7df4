/*
 * Logs a message text, which may be null, and stores it in the view model's message field.
 */
package app.coroutines

import timber.log.Timber
import com.quanofen.mobile.payee.viewModel.connected.ContactViewModel

internal class SetMessageRoutine (val message: String?, val viewModel: ContactViewModel) {

    suspend fun execute() {
        Timber.d("Updating message $message")
        viewModel.message.value = message
    }
}
