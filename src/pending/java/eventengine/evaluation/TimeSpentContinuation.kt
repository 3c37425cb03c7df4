/*
 * Returns whole seconds since the stored start time, e.g. 90500 ms gives 90.
 */
package eventengine.evaluation

import kotlinx.coroutines.flow.first

suspend fun TimeSpentEvaluation.getTotalTimeSpent() :Long {
    val firstLaunchTime = timeStore.startTime().first()
    return (System.currentTimeMillis() - firstLaunchTime) / 1000
}
