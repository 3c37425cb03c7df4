/*
 * Turns a stored millisecond start time into elapsed whole seconds.
 */
package com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.evaluation

import kotlinx.coroutines.flow.first

/**
 * For example, 125900 now minus 5900 stored gives 120 seconds, because the division truncates.
 */
internal suspend fun TimeSpentEvaluation.getTotalTimeSpentDeferred(): Long =
    ((System.currentTimeMillis() - source.timeSpentFlow().first()) / 1000)
