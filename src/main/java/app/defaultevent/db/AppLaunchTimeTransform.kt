package app.defaultevent.db

import kotlinx.coroutines.flow.FlowCollector

// Fallback value emitted when the app launch time query fails.
suspend fun FlowCollector<Long>.AppLaunchTimeTransform(e: Throwable) {
    // The error is dropped, and 0L matches the no-rows result, so both look the same.
    emit(0L)
}
