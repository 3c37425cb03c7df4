/*
 * Sends a filled-in form to the campaign service. submitForm builds one JSON payload from app and
 * device metadata, the current page's field values and the form's string custom variables, then
 * posts it in the background. The id returned by the post is stored as feedbackId, and
 * patchCampaign uses that id to address later updates. Both calls therefore need campaignId set
 * first, and patches reach the intended record only after a post has succeeded. When sendEnabled
 * is on, the post is followed by a patch of the whole form.
 */
package campaign

import android.os.BaseBundle
import app.date.formatTimestamp
import app.payload.PayloadGenerator
import app.timer.catchErrors
import app.timer.fieldValues
import app.timer.toFlow
import com.lorrovia.sdk.ubform.AppInfo
import com.lorrovia.sdk.ubform.Logger
import com.lorrovia.sdk.ubform.sdk.form.model.FormModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap
import java.util.Locale

internal class CampaignSubmissionManager(
    private val appInfo: AppInfo,
    private val service: CampaignService,
    private val payloadGenerator: PayloadGenerator,
    private val scope: CoroutineScope
) {
    /**
     * Overwritten from the post response in submitForm and read by patchCampaign; it stays empty
     * until a post succeeds.
     */
    var feedbackId = ""
    var campaignId = ""
    /**
     * Read when the post response arrives, not when submitForm is called.
     */
    var sendEnabled = false

    fun patchCampaign(payload: JSONObject): Flow<Any?> {
        val request = service.requestBuilder.patchCampaignRequest(feedbackId, campaignId, payload)
        // Errors are logged and swallowed, so a collector sees the flow complete without a value.
        return service.client.toFlow(request)
            .catchErrors(ResponseCheckerB, ResponseErrorThrowerE(request))
            .catch { Logger.logError(it.localizedMessage ?: it.toString()) }
    }

    /* Campaign module : Campaign post method called from here*/
    fun submitForm(formModel: FormModel) {
        val metadata = JSONObject()
        metadata.put(payloadGenerator.appVersionKey, appInfo.appVersion)
        metadata.put(payloadGenerator.appNameKey, appInfo.appName)
        metadata.put(payloadGenerator.deviceNameKey, appInfo.deviceName)
        metadata.put(payloadGenerator.batteryLevelKey, appInfo.batteryLevel)
        metadata.put(payloadGenerator.languageKey, Locale.getDefault().language)
        metadata.put(payloadGenerator.networkConnectionKey, appInfo.networkConnection)
        metadata.put(payloadGenerator.orientationKey, appInfo.orientation)
        metadata.put(payloadGenerator.sdkVersionKey, appInfo.sdkVersion)
        metadata.put(payloadGenerator.totalMemoryKey, appInfo.totalMemory)
        metadata.put(payloadGenerator.osVersionKey, appInfo.osVersion)
        metadata.put(payloadGenerator.freeMemoryKey, appInfo.freeMemory)
        metadata.put(payloadGenerator.timestampKey, formatTimestamp(System.currentTimeMillis()))

        val appId = appInfo.appId
        val formVersion = formModel.version.toInt()
        // Field values come only from the page at currentPageIndex.
        val data = payloadGenerator.fieldValuesToJson(fieldValues(formModel.pages[formModel.currentPageIndex]))

        val customVariables: BaseBundle = formModel.customVariables
        val customVariablesMap = HashMap<String, String>()
        for (key in customVariables.keySet()) {
            // Keys whose value is null or not a string are left out of the context object.
            val value = customVariables.getString(key) ?: continue
            customVariablesMap[key] = value
        }
        val context = JSONObject(customVariablesMap)

        val postPayload = try {
            JSONObject().apply {
                put("app_id", appId)
                put("form_version", formVersion)
                put("data", data)
                put("metadata", metadata)
                put("complete", false)
                put("context", context)
            }
        } catch (e: JSONException) {
            Logger.logError("Create campaign post payload exception ${e.message}")
            null
        }
        val postData = postPayload ?: JSONObject()

        // Launched in the given scope, so submitForm returns before the request is sent; failures
        // are only logged.
        scope.launch {
            val request = service.requestBuilder.postCampaignRequest(campaignId, postData)
            service.client.toFlow(request)
                .catchErrors(HeaderValueLookup(service), ResponseErrorThrowerF(request))
                .catch { Logger.logInfo(it.localizedMessage ?: it.toString()) }
                .map { value ->
                    feedbackId = value as String
                    if (sendEnabled) {
                        val patchUpdatedCampaignData = payloadGenerator.formToJson(formModel, true)
                        // The patch is collected inside map, so it finishes before the post flow
                        // completes; a null form JSON skips the patch.
                        patchUpdatedCampaignData?.let { patchCampaign(it).collect() }
                    } else {
                        flowOf(Unit)
                    }
                }
                .collect()
        }
    }
}
