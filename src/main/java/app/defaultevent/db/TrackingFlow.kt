/*
 * Maps each upstream Cursor to the first row's trackingData string, or null when the cursor has no
 * rows, closing each cursor before emitting.
 */
package app.defaultevent.db

import android.database.Cursor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collection is cold: each collect call collects upstream again through a new
 * TrackingFlowCollector.
 */
class TrackingFlow(private val upstream: Flow<Cursor>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(TrackingFlowCollector(collector))
    }

    class TrackingFlowCollector<T>(private val collector: FlowCollector<String?>) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            val result = (value as Cursor).use {
                if (it.count != 0) {
                    it.moveToNext()
                    it.getString(it.getColumnIndex("trackingData"))
                } else null
            }

            collector.emit(result)
        }
    }
}
