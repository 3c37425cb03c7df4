/*
 * Turns each campaign-server call into a PatchCampaignRequest holding the HTTP method, the full
 * URL and, for the writing calls, a JSON body. Each URL is baseUrl plus a fixed path with the
 * given ids placed in its segments.
 */
package campaign

import http.PatchCampaignRequest
import org.json.JSONArray
import org.json.JSONObject

/**
 * Builds the campaign server's requests under baseUrl (a setting, see Lorrovia.campaignBaseUrl).
 */
class CampaignRequestBuilder(private val baseUrl: String) {
    /**
     * Strips every trailing slash of baseUrl first, so a base of "srv/api//" and the path
     * "/feedback" give "srv/api/feedback" with a single slash.
     */
    private fun url(path: String) = baseUrl.trimEnd('/') + path

    fun getCampaignsRequest(appId: String) = PatchCampaignRequest("GET", url("/apps/$appId/campaigns"))

    /**
     * Null ids are dropped before the list becomes the "ids" array, so [a, null, b] is sent as
     * {"ids":["a","b"]}.
     */
    fun uploadTargetingIdsRequest(ids: List<String?>) =
        PatchCampaignRequest("POST", url("/targeting"), JSONObject().put("ids", JSONArray(ids.filterNotNull())))

    fun getCampaignRequest(campaignId: String) = PatchCampaignRequest("GET", url("/campaigns/$campaignId"))

    fun postCampaignRequest(campaignId: String, payload: JSONObject) =
        PatchCampaignRequest("POST", url("/campaigns/$campaignId/feedback"), payload)

    fun patchCampaignRequest(feedbackId: String, campaignId: String, payload: JSONObject) =
        PatchCampaignRequest("PATCH", url("/campaigns/$campaignId/feedback/$feedbackId"), payload)

    fun createSubmitRequest(payload: JSONObject) = PatchCampaignRequest("POST", url("/feedback"), payload)
}
