/*
 * Reports a crash by passing an APP_CRASH system event to the optional onEvent callback, then
 * suspends for 500 ms before returning.
 */
package app.crash

import app.coroutines.delay
import app.event.EventBuilder
import app.event.model.EventType

internal class GfExceptionHandlerJob(private val appCrashed: AppCrashed) {
    suspend fun gfExceptionHandler() {

        appCrashed.onEvent?.invoke(EventBuilder().apply {
            put(EventType.APP_CRASH, "systemEvent")
        })
        delay(500L)
    }
}
