package http

import org.json.JSONObject

/**
 * A request to the campaign server, built by campaign.CampaignRequestBuilder and run by
 * app.timer.toFlow. The error handlers put its url in their messages.
 */
class PatchCampaignRequest(
    val method: String,
    val url: String,
    val body: JSONObject? = null,
)
