/*
 * Decides whether a campaign may be shown from its stored show history, and shows a campaign's
 * banner when its outcome is NEXT_TRUE. The history sits in the DAO under keys built from the
 * campaign id: a CampaignShown marker, a CampaignLastShownTime in epoch seconds, and an Occurrence
 * counter.
 */
package app.eventengine

import app.banner.BannerDispatcher
import app.condition.OccurrenceCondition
import app.crash.SystemEventTracker
import app.defaultevent.db.DefaultEventDao
import app.event.EventDependencies
import app.event.model.ConditionOutcome
import app.event.model.TriggerType
import app.targeting.TargetingRules
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import java.util.Calendar

class DefaultEventEngine(
    val systemEventTracker: SystemEventTracker,
    val evaluationDataFactory: EventDependencies,
    val dao: DefaultEventDao,
    val bannerDispatcher: BannerDispatcher,
    val scope: CoroutineScope
) {
    suspend fun dispatchIfNextTrue(
        conditionOutcome: ConditionOutcome?,
        campaign: TargetingRules
    ) {
        if (conditionOutcome == ConditionOutcome.NEXT_TRUE) {
            bannerDispatcher.showBanner(campaign)
        }
    }

    suspend fun shouldShowCampaign(campaign: TargetingRules): Boolean {
        val showEvent = dao.getEventValue("CampaignShown:${campaign.campaignId}").first()

        // A campaign with no CampaignShown marker has never been shown, so it may be shown.
        if (showEvent == null) {
            return true
        }

        // With a frequency of zero, a campaign that has been shown once is never shown again.
        if (campaign.frequencySeconds == 0L) {
            return false
        }

        val lastTimeShown =
            dao.getEventValue("CampaignLastShownTime:${campaign.campaignId}").first()
                ?.toLong()
                ?: 0

        // Example: with frequencySeconds 3600, a last show at 1000 and a current time of 4700, the
        // gap is 3700, which is at least 3600, so the shown state is reset and true is returned. A
        // missing time counts as 0.
        return if (Calendar.getInstance().timeInMillis / 1000 - lastTimeShown >= campaign.frequencySeconds) {
            resetDefaultEvent(campaign)
            true
        } else {
            false
        }
    }

    suspend fun resetDefaultEvent(campaign: TargetingRules) {
        dao.resetEvent("CampaignShown:${campaign.campaignId}").first()
        val occurrenceCondition =
            campaign.rules.filter { it.triggerType == TriggerType.OCCURRENCE }.firstOrNull() as OccurrenceCondition?
                ?: return
        dao.resetEvent("Occurrence:${campaign.campaignId}${occurrenceCondition.occurrences}")
            .first()
    }
}
