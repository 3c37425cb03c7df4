/*
 * Waits for the repository's first status update, then collects the stored campaigns through a
 * CampaignMappingCollector. For each list that collector passes to the inner collector, it records
 * the list size as a campaign count, stops the tracker and calls onReset on the main dispatcher.
 */
package app.lorrovia.events

import com.lorrovia.sdk.ubform.LorroviaInternal
import ki.TelemetryLog.Data.CampaignCount
import ki.Tracker
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import campaign.CampaignMappingCollector
import campaign.CampaignSource

internal class CampaignDataResetter(
    private val source: CampaignSource,
    private val tracker: Tracker,
    private val internal: LorroviaInternal,
    private val campaign: DataBaseRepository
) {
    suspend fun run() {
        // Wait for the first status update before reading the stored campaigns.
        source.repository.status.updates().first()
        source.repository.campaignStore.campaigns().collect(
            CampaignMappingCollector(FlowCollector<List<*>> { campaigns ->
                val numberOfCampaigns = CampaignCount("numberCampaigns", campaigns.size)
                tracker.record(numberOfCampaigns)
                tracker.stop()
                // Only the reset switches to the main dispatcher, and it starts after the count is
                // recorded and the tracker is stopped.
                withContext(internal.dispatchers.main()) {
                    campaign.onReset()
                }
            }, source)
        )
    }
}
