/*
 * Maps each Cursor from the upstream flow to the first row's trackingData as a Long, closing each
 * cursor before emitting downstream.
 */
package app.defaultevent.db

import android.database.Cursor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AppLaunchTimeFlow(private val upstream: Flow<Cursor>) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        upstream.collect(AppLaunchTimeFlowCollector(collector))
    }

    class AppLaunchTimeFlowCollector<T>(private val collector: FlowCollector<Long>) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            val result = (value as Cursor).use {
                // An empty cursor yields 0L, the same value AppLaunchTimeTransform emits on
                // failure; extra rows are ignored.
                if (it.count != 0) {
                    it.moveToNext()
                    it.getLong(it.getColumnIndex("trackingData"))
                } else 0L
            }
            collector.emit(result)
        }
    }
}
