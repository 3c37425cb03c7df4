/*
 * Submits telemetry for the app id on each closing-form emission, and collectLatest cancels a
 * submission still running when a newer emission arrives.
 */
package app.lorrovia.events

import com.lorrovia.sdk.ubform.Lorrovia
import com.lorrovia.sdk.ubform.LorroviaInternal
import kotlinx.coroutines.flow.collectLatest

internal suspend fun LorroviaInternal.observeClosingFrom() {
    Lorrovia.sharedFlowClosingForm
        .collectLatest {
            submitTelemetry(appInfo().appId)
        }
}
