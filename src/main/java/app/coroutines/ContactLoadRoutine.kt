/*
 * Fetches the support categories from the view model's repository and publishes either the
 * category list or an error string resource into the view model's observable fields.
 */
package app.coroutines

import com.quanofen.mobile.payee.data.repository.response.CategoriesStatus
import app.payee.backend.getSupportCategories
import com.quanofen.mobile.payee.viewModel.connected.ContactViewModel
import fr.ancv.beneficiaire.R

internal class ContactLoadRoutine(private val viewModel: ContactViewModel) {

    suspend fun execute() {
        viewModel.repository.getSupportCategories().let {
            when (it.status) {
                // With Ok status and a null list, this branch publishes an empty list, so it never
                // sets categories to null.
                CategoriesStatus.Ok -> viewModel.categories.value = it.categories ?: listOf()
                // Only the network case has its own message; every other status, including any
                // added later, gets the generic error.
                CategoriesStatus.NetworkNeeded -> viewModel.errorMessage.value =
                    R.string.contact_us_no_network
                else -> viewModel.errorMessage.value = R.string.contact_us_generic_error
            }
        }
    }
}
