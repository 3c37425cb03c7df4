package app.defaultevent.db

import kotlinx.coroutines.flow.FlowCollector

// Fallback value emitted when the events-in-queue query fails.
suspend fun FlowCollector<ArrayList<String>>.EventsInQueueTransform(e: Throwable) {
    // The error is dropped, and a fresh empty list matches the no-rows result.
    emit(arrayListOf())
}
