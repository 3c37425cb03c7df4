/*
 * Handles one incoming system event. It counts the event in the DAO, then evaluates each stored
 * campaign's rules in order and shows the banner for each campaign whose final outcome is
 * NEXT_TRUE. An APP_LAUNCH event brackets this pass: bannerDispatcher.onAppLaunch runs before
 * evaluation and bannerDispatcher.reset runs after it.
 */
package app.eventengine

import app.event.model.ConditionOutcome
import app.event.model.TriggerType
import app.targeting.EventBuilder
import com.lorrovia.sdk.ubform.LorroviaInternal
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.SystemEvent
import eventengine.evaluation.*
import kotlinx.coroutines.flow.first

internal suspend fun DefaultEventEngine.onSystemEventReceived(systemEventData: EventBuilder) {
    // A missing or mistyped "systemEvent" value fails the cast
    val systemEvent = if (systemEventData.values.containsKey("systemEvent") && systemEventData.values["systemEvent"] is SystemEvent) {
        systemEventData.values["systemEvent"] as SystemEvent
    } else {
        Any() as SystemEvent
    }

    if (systemEvent == SystemEvent.APP_LAUNCH){
        bannerDispatcher.onAppLaunch()
    }

    dao.countOccurrences(systemEventData).first()

    val campaignList = dao.getAll().first()
    val defaultEventDao = evaluationDataFactory.defaultEventDao
    val scope = evaluationDataFactory.coroutineScope
    campaignList.forEach loop@{ campaign ->
        var conditionOutcome: ConditionOutcome? = null
        campaign.rules.forEach { module ->
            val campaignId = campaign.campaignId!!
            // Each trigger type selects its own evaluation object. An unlisted type gives null,
            // which sets the outcome to null and moves on to the next rule.
            val engine = when (module.triggerType) {
                TriggerType.APP_INFO -> AppInfoEvaluation(campaignId, systemEventData, evaluationDataFactory.appInfo)
                TriggerType.DEFAULT_EVENT -> DefaultEventEvaluation(campaignId, systemEventData, defaultEventDao)
                TriggerType.FEEDBACK -> LorroviaEvaluation(campaignId, systemEventData, LorroviaInternal.a_2.a(LorroviaInternal.r))
                TriggerType.SYSTEM_EVENT -> SystemEventEvaluation(campaignId, systemEventData)
                TriggerType.APP_LAUNCH -> AppLaunchEvaluation(campaignId, systemEventData, defaultEventDao, scope)
                TriggerType.OCCURRENCE -> OccurrenceEvaluation(campaignId, systemEventData, defaultEventDao, scope)
                TriggerType.LAST_SHOWN -> LastShownEvaluation(campaignId, systemEventData, defaultEventDao, scope)
                TriggerType.VIEW -> ViewEvaluation(campaignId, systemEventData)
                TriggerType.CAMPAIGN_SHOWN -> CampaignShownEvaluation(campaignId, systemEventData, defaultEventDao, scope)
                TriggerType.MODULE -> ModuleEvaluation(campaignId, systemEventData)
                else -> {
                    null
                }
            }
            // shouldShowCampaign is checked for every rule that has an engine. When it returns
            // false, the rule is not evaluated and the outcome becomes FAST_FAIL.
            conditionOutcome = engine?.let { if (shouldShowCampaign(campaign)) module.evaluate(it)  else ConditionOutcome.FAST_FAIL}
            // A fast fail ends this campaign's evaluation; dispatching it would do nothing
            if (conditionOutcome == ConditionOutcome.FAST_FAIL) {
                return@loop
            }
        }
        dispatchIfNextTrue(conditionOutcome, campaign)
    }

    // After dispatch the event type is read a second time, so that an APP_LAUNCH event can reset
    // the banner dispatcher at the end of the pass.
    val finishedSystemEvent = if (systemEventData.values.containsKey("systemEvent") && systemEventData.values["systemEvent"] is SystemEvent) {
        systemEventData.values["systemEvent"] as SystemEvent
    } else {
        Any() as SystemEvent
    }

    if (finishedSystemEvent == SystemEvent.APP_LAUNCH){
        bannerDispatcher.reset()
    }
}
