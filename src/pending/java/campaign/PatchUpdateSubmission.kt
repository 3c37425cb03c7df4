/*
 * Sends the given attributes as a campaign patch and suspends until the patch flow completes.
 */
package campaign

import kotlinx.coroutines.flow.collect
import org.json.JSONObject

internal class PatchUpdateSubmission(private val submissionManager: CampaignSubmissionManager, private val updateAttrs:JSONObject) {
    suspend operator fun invoke() {
        submissionManager.patchCampaign(updateAttrs).collect()
    }
}
