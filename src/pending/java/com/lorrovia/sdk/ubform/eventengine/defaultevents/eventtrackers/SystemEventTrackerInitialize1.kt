/*
 * Passes the event to the tracker's listener, and does nothing when listener is null.
 */
package com.lorrovia.sdk.ubform.eventengine.defaultevents.eventtrackers

import eventdata.SystemEventData

internal fun SystemEventTracker.forwardInitialize1(event: SystemEventData) {
    listener?.invoke(event)
}
