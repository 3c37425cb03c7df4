package campaign

import app.timer.catchErrors
import app.timer.toFlow
import kotlinx.coroutines.flow.Flow
import okhttp3.OkHttpClient

/**
 * Client of the campaign server: the HTTP client, its request builder and the names the response
 * handlers read (HeaderValueLookup takes the new feedback id from the last segment of the
 * Location header of a post).
 */
class CampaignService(val client: OkHttpClient, val requestBuilder: CampaignRequestBuilder) {
    @JvmField
    val headerName = "Location"
    @JvmField
    val separator = "/"
    @JvmField
    val defaultValue = ""
    @JvmField
    val viewsKey = "views"

    fun uploadTargetingIds(ids: List<String?>): Flow<Any?> {
        val request = requestBuilder.uploadTargetingIdsRequest(ids)
        return client.toFlow(request).catchErrors(ResponseCheckerA.INSTANCE, ResponseErrorThrowerB(request))
    }
}
