package app.defaultevent.db

import kotlinx.coroutines.flow.FlowCollector

// Fallback value emitted when the tracking query fails.
suspend fun FlowCollector<String?>.TrackingTransform(e: Throwable) {
    // The error is dropped, and null matches the no-rows result, so both look the same.
    emit(null)
}
