/*
 * Logs the chosen category at verbose level and stores it as the contact form's selected category,
 * null included.
 */
package app.coroutines

import timber.log.Timber
import com.quanofen.mobile.payee.model.CategoriesDTO
import com.quanofen.mobile.payee.viewModel.connected.ContactViewModel

fun updateSelectedCategoryCoroutine(category: CategoriesDTO?, viewModel: ContactViewModel) {
    Timber.v("Updating category $category")
    viewModel.selectedCategory.value = category
}
