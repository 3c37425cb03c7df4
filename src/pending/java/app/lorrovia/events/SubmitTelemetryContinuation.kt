/*
 * Sends the data string to the telemetry client once for each id that the telemetry recorder
 * emits, and skips blank ids.
 */
package app.lorrovia.events

import com.lorrovia.sdk.ubform.LorroviaInternal
import kotlinx.coroutines.flow.collect

suspend fun LorroviaInternal.submitTelemetryData(data: String) {
    telemetryRecorder().records().collect { id ->
        emitData(data, id)
    }
}

private suspend fun LorroviaInternal.emitData(data: String, id: String) {
    if (id.isBlank()) return
    // Failures while submitting are ignored.
    runCatching {
        // The next id is handled only after this submit flow completes or fails.
        telemetryClient.submit(data, id).collect()
    }
}
