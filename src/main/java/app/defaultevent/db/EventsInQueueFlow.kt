/*
 * Maps each upstream Cursor to a fresh list of every row's id string, in cursor order, closing the
 * cursor before the list is emitted.
 */
package app.defaultevent.db

import android.database.Cursor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EventsInQueueFlow(private val upstream: Flow<Cursor>) : Flow<ArrayList<String>> {
    override suspend fun collect(collector: FlowCollector<ArrayList<String>>) {
        upstream.collect(EventsInQueueFlowCollector(collector))
    }

    class EventsInQueueFlowCollector<T>(private val collector: FlowCollector<ArrayList<String>>) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // The value must be a Cursor or the cast throws; use closes it even if a read throws.
            val result = (value as Cursor).use {
                val ids = arrayListOf<String>()
                if (it.count != 0) {
                    while (it.moveToNext())
                        ids.add(it.getString(it.getColumnIndex("id")))
                }
                ids
            }

            collector.emit(result)
        }
    }
}
