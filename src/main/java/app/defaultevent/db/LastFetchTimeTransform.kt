package app.defaultevent.db

import kotlinx.coroutines.flow.FlowCollector

// Fallback value emitted when the last fetch time query fails.
suspend fun FlowCollector<Long>.LastFetchTimeTransform(e: Throwable) {
    // The error is dropped, and 0L matches the no-rows result, so both look the same.
    emit(0L)
}
