/*
 * Turns each upstream Cursor into a sorted list of TargetingRules, one per row built through the
 * DAO, emitted after the cursor closes.
 */
package app.defaultevent.db

import android.database.Cursor
import app.model.TargetingRules
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow as p0_2

class EventsByIdsFlow(private val upstream: p0_2<Cursor>, private val dao: DefaultEventDaoImpl) : Flow<List<TargetingRules>> {
    override suspend fun collect(collector: FlowCollector<List<TargetingRules>>) {
        upstream.collect(EventsByIdsFlowCollector(collector, dao))
    }

    class EventsByIdsFlowCollector<T>(private val collector: FlowCollector<List<TargetingRules>>, private val dao: DefaultEventDaoImpl) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            val result = (value as Cursor).use {
                val vv = arrayListOf<TargetingRules>()
                if (it.count != 0) {
                    while (it.moveToNext()) {
                        // Called once per row while the cursor sits on that row.
                        vv.add(dao.TargetingRulesPrivate(it))
                    }
                }
                // sortedWith returns a new list ordered by TargetingRulesComparator; an empty
                // cursor gives an empty list.
                vv.toList().sortedWith(TargetingRulesComparator())
            }
            collector.emit(result)
        }
    }
}
