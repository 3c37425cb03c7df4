package app.defaultevent.db

import app.model.TargetingRules
import kotlinx.coroutines.flow.FlowCollector

// Fallback value emitted when the events-by-ids query fails.
suspend fun FlowCollector<List<TargetingRules>>.EventsByIdsTransform(e: Throwable) {
    // The error is dropped, and failure emits the same empty list as no matching rows.
    emit(listOf())
}
