package app.coroutines

import com.quanofen.mobile.payee.model.CategoriesDTO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

internal class MappedCategoriesFlow(
    private val source: MutableStateFlow<CategoriesDTO?>
) : Flow<List<CategoriesDTO>> {

    override suspend fun collect(collector: FlowCollector<List<CategoriesDTO>>) {
        // A StateFlow never completes, so this collect does not return normally; it runs until the
        // collecting coroutine is cancelled.
        source.collect(MappedCategoriesCollector(collector))
    }

    class MappedCategoriesCollector(
        private val collector: FlowCollector<List<CategoriesDTO>>
    ) : FlowCollector<CategoriesDTO?> {

        override suspend fun emit(value: CategoriesDTO?) {
            // A null category and a category with null subcategories both emit an empty list.
            val mapped = value?.subCategories ?: listOf()
            collector.emit(mapped)
        }
    }
}
