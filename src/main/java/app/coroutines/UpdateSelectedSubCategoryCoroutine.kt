/*
 * Logs the chosen subcategory and stores it, null included, in selectedSubCategory, leaving
 * selectedCategory unchanged.
 */
package app.coroutines

import timber.log.Timber
import com.quanofen.mobile.payee.model.CategoriesDTO
import com.quanofen.mobile.payee.viewModel.connected.ContactViewModel

fun updateSelectedSubCategoryCoroutine(category: CategoriesDTO?, viewModel: ContactViewModel) {
    Timber.v("Updating subcategory $category")
    viewModel.selectedSubCategory.value = category
}
