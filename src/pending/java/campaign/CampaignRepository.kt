/*
 * Moves campaign data between the remote campaign service and local storage. uploadCampaigns sends
 * the targeting ids and hands the result to a transformer, along with this repository and the
 * input list. getActiveTargetedCampaigns narrows the list and waits on stored events before
 * returning it. observeCampaign turns a campaign request into a flow that passes through nested
 * stages, with errors logged rather than rethrown.
 */
package campaign

import mg.CampaignDao
import app.defaultevent.db.DefaultEventDao
import app.timer.catchErrors
import app.timer.toFlow
import campaign2.CampaignModel
import com.lorrovia.sdk.ubform.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf

class CampaignRepository(
    private val service: CampaignService,
    private val campaignDao: CampaignDao,
    private val defaultEventDao: DefaultEventDao
) {
    suspend fun uploadCampaigns(campaigns: List<CampaignModel>): Flow<Any> {
        val uploadFlow = service.uploadTargetingIds(campaigns.map { it.targetingId })
        return UploadCampaignsListBTransformer(uploadFlow, this, campaigns)
    }

    suspend fun getActiveTargetedCampaigns(campaigns: List<CampaignModel>): Flow<Any> {
        // A campaign qualifies only with status exactly "active" and at least one rule item; a
        // null anywhere along that chain excludes it.
        val activeCampaigns = campaigns.filter { it.campaignStatus == "active" && it.targetingOptions?.rules?.items?.isNotEmpty() == true }
        // The events themselves are discarded; first() only suspends until the DAO flow emits
        // once.
        activeCampaigns
            .mapNotNull { it.targetingOptions?.rules }
            .let { defaultEventDao.getEventsForTargeting(it) }
            .first()

        return flowOf(activeCampaigns)
    }

    fun observeCampaign(campaignId: String): Flow<Any?> {
        val request = service.requestBuilder.getCampaignRequest(campaignId)
        val campaignFlow = service.client.toFlow(request)
            .catchErrors(ResponseCheckerA(service), ResponseErrorThrowerC(request))
        // Each stage wraps the previous flow and works with this repository
        return CampaignFlowE(CampaignFlowD(CampaignFlowC(CampaignFlowB(campaignFlow, this), this), this), this)
            .catch { Logger.logError(it.localizedMessage ?: it.toString()) }
    }
}
