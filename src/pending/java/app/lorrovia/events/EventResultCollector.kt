/*
 * Forwards each event result downstream as a nullable Boolean, mapping non-null results through
 * lorroviaInternal.d and passing null through unchanged.
 */
package app.lorrovia.events

import com.lorrovia.sdk.ubform.Lorrovia
import com.lorrovia.sdk.ubform.eventengine.EventResult
import kotlinx.coroutines.flow.FlowCollector

class EventResultCollector<T>(private val upstream: FlowCollector<Boolean?>) : FlowCollector<EventResult?> {

    override suspend fun emit(value: EventResult?) {
        upstream.emit(value?.let { Lorrovia.lorroviaInternal.d(it) })
    }
}
