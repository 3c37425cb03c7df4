package com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.evaluation

import kotlinx.coroutines.flow.first
import datastore.DataStores

/**
 * A stored "4" returns and saves 5. A stored value that is not an integer makes toInt throw.
 */
internal suspend fun OccurrenceEvaluation.getOccurrenceDeferred(target: Int) =
    // Create a unique key for the event and the given target
    "Occurrence:$eventId$target".let { key ->
        // Retrieve the saved count (null if this key has never been evaluated, which counts as 0)
        ((store.observe(key).first()?.toInt() ?: 0) + 1) // Increase occurrence by 1
            .also { occurrencePlusOne ->
                // Save the increased count
                DataStores.putString(store, key, occurrencePlusOne.toString()).first()
            }
    }
