/*
 * Patches the campaign with the given event data through the submission manager and suspends until
 * that request flow completes.
 */
package campaign

import kotlinx.coroutines.flow.collect
import org.json.JSONObject

internal class PatchFinalSubmission(private val submissionManager: CampaignSubmissionManager, private val eventData:JSONObject) {
    suspend operator fun invoke() {
        val patchCampaignFlow = submissionManager.patchCampaign(eventData)
        patchCampaignFlow.collect()
    }
}
