/*
 * Wraps an EventResult flow so that each result first stops the tracker and submits telemetry for
 * the app id, then passes downstream unchanged.
 */
package app.lorrovia.events

import com.lorrovia.sdk.ubform.LorroviaInternal
import com.lorrovia.sdk.ubform.eventengine.EventResult
import ki.Tracker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EventResultFlow(
    private val source: Flow<EventResult>,
    private val tracker: Tracker,
    private val internal: LorroviaInternal,
) : Flow<EventResult> {

    override suspend fun collect(collector: FlowCollector<EventResult>) {
        source.collect { eventResult ->
            tracker.stop()
            internal.submitTelemetry(internal.appInfo().appId)
            // Emitting last means downstream sees a result only after submitTelemetry returns.
            collector.emit(eventResult)
        }
    }
}
