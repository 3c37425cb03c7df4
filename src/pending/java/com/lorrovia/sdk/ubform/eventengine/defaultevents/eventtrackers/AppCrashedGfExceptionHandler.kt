/*
 * Reports an app crash as a system event through the holder's tracker, then suspends for 500 ms
 * before returning.
 */
package com.lorrovia.sdk.ubform.eventengine.defaultevents.eventtrackers

import eventdata.SystemEventData
import crashhandler.CrashHandlerHolder
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.SystemEvent
import kotlinx.coroutines.delay

internal suspend fun CrashHandlerHolder.reportAppCrash() {
    // When tracker is null, nothing is reported, but the 500 ms delay still runs.
    tracker?.invoke(SystemEventData().apply {
        put(SystemEvent.APP_CRASH, "systemEvent")
    })
    delay(500)
}
