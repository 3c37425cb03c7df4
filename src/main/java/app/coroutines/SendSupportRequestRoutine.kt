/*
 * Reads the selected category, subcategory and message text from the view model, sends them to the
 * repository, and maps the response code onto the sent flag or an error string resource.
 */
package app.coroutines

import app.payee.backend.ResponseCode
import app.payee.backend.sendSupportRequest
import com.quanofen.mobile.payee.viewModel.connected.ContactViewModel
import fr.ancv.beneficiaire.R

internal class SendSupportRequestRoutine(private val viewModel: ContactViewModel) {

    suspend fun execute() {
        // A null selection or message is replaced with a fallback rather than stopping the
        // request; this routine does no validation of its own.
        val category = viewModel.selectedCategory.value?.code ?: ""
        val subCategory = viewModel.selectedSubCategory.value?.code ?: ""
        val message = viewModel.message.value ?: ""
        viewModel.repository.sendSupportRequest(category, subCategory, message).let {
            when (it) {
                ResponseCode.Ok -> viewModel.messageSent.value = true
                // Any code other than Ok and NetworkNeeded shows the generic error.
                ResponseCode.NetworkNeeded -> viewModel.errorMessage.value =
                    R.string.contact_us_no_network
                else -> viewModel.errorMessage.value = R.string.contact_us_generic_error
            }
        }
    }
}
