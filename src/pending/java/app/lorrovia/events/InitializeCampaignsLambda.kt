/*
 * Runs as a suspend block that loads campaigns, reports the outcome to a status event stream and
 * then finishes initialization. When the campaign manager has no app id, the flow is a single
 * empty list; otherwise it comes from the manager's service. On an error, the message and code are
 * added to the stream. On success, the campaign count is recorded, coordinator and event handler
 * callbacks are wired, and lifecycle callbacks are re-registered. Both paths end by stopping the
 * stream, calling LorroviaInternal.h with appId and invoking the optional onInitialized callback
 * inside the context from lorroviaInternal.b.a().
 */
package app.lorrovia.events

import android.app.Application
import android.content.Context
import appevents.AppEventHandler
import appevents.CoordinatorCallback
import appstate.AppStateCoordinator
import appstate.ObserverCallback
import appstate.TrackerPrimaryCallback
import appstate.TrackerSecondaryCallback
import com.lorrovia.sdk.ubform.Logger
import com.lorrovia.sdk.ubform.LorroviaInternal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext

internal class InitializeCampaignsLambda(
    private val lorroviaInternal: LorroviaInternal,
    private val eventStream: StatusEventStream,
    private val appId: String,
    private val callback: LorroviaPublicCallback?,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Throws NullPointerException if k() returns null, so the campaign manager must exist
        // before this runs.
        val campaignManager = lorroviaInternal.k()!!
        val campaignAppId = campaignManager.appId
        val campaignsFlow = if (campaignAppId == null) {
            // A null app id still completes the flow: collect receives one empty list and records
            // numberCampaigns as 0.
            flowOf(emptyList())
        } else {
            campaignManager.service.getCampaigns(campaignAppId)
        }
        // catch only sees exceptions from the upstream flow; an exception thrown inside the
        // collect block below is not handled here.
        campaignsFlow
            .catch { throwable ->
                val errorMessage = throwable.localizedMessage
                Logger.logError(errorMessage)
                eventStream.add(KeyValue("errM", errorMessage))
                // The error code is recorded as the fixed string 500, whatever the throwable was.
                eventStream.add(KeyValue("errC", "500"))
                eventStream.stop()
                LorroviaInternal.h(lorroviaInternal, appId)
                withContext(lorroviaInternal.b.a()) { callback?.onInitialized() }
            }.collect { campaigns ->
                eventStream.add(KeyValue("numberCampaigns", campaigns.size))
                // Wire the callbacks of the objects held by the 13th and 14th delegated properties
                val coordinator = lorroviaInternal.n.e(LorroviaInternal.s[12]) as AppStateCoordinator?
                if (coordinator != null) {
                    // Each new callback object receives the coordinator it is attached to; a null
                    // coordinator skips this wiring.
                    coordinator.observer.callback = ObserverCallback(coordinator)
                    coordinator.tracker.primaryCallback = TrackerPrimaryCallback(coordinator)
                    coordinator.tracker.secondaryCallback = TrackerSecondaryCallback(coordinator)
                }
                val eventHandler = lorroviaInternal.o.e(LorroviaInternal.s[13]) as AppEventHandler?
                if (eventHandler != null) {
                    eventHandler.coordinator.callback = CoordinatorCallback(eventHandler)
                }
                if (lorroviaInternal.j() != null) {
                    val application = context.applicationContext as Application
                    // Unregistering first keeps the object from being registered twice when this
                    // block runs more than once, for example when the flow emits several lists.
                    application.unregisterActivityLifecycleCallbacks(lorroviaInternal.j())
                    application.unregisterComponentCallbacks(lorroviaInternal.j())
                    application.registerActivityLifecycleCallbacks(lorroviaInternal.j())
                    application.registerComponentCallbacks(lorroviaInternal.j())
                    lorroviaInternal.j()?.setActive(true)
                }
                // Runs once per emitted list, so a flow that emits more than once repeats these
                // final steps and the callback.
                eventStream.stop()
                LorroviaInternal.h(lorroviaInternal, appId)
                withContext(lorroviaInternal.b.a()) { callback?.onInitialized() }
            }
    }
}
