package com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.evaluation

import kotlinx.coroutines.flow.first
import datastore.DataStores

/**
 * The read happens before the write, so only the first call per key returns true and every later
 * call returns false.
 */
internal suspend fun FirstLaunchEvaluation.isFirstLaunchDeferred(target: Int) =
    // Create a unique key for the event and the given target
    "FirstLaunch:$eventId$target".let { key ->
        // Retrieve the saved flag (null if this key has never been evaluated)
        val savedValue = store.observe(key).first()
        // First launch when nothing was saved yet, otherwise the saved flag decides
        (savedValue?.toBoolean() ?: true).also {
            // Mark this key as already launched
            DataStores.putString(store, key, "false").first()
        }
    }
