/*
 * Reacts to each incoming system event by evaluating the modules of every stored campaign on the
 * IO dispatcher and dispatching campaigns whose last evaluated module returns NEXT_TRUE. For an
 * app-launch event it first calls the dispatcher, then stores the launch time before any
 * evaluation, and calls complete after all campaigns are processed. Evaluators are built from the
 * evaluation object, so they share its scope and campaign store. A campaign that is inactive is
 * only evaluated once it reports as reactivated, which saves it again and restarts the evaluation.
 */
package com.lorrovia.sdk.ubform.eventengine.defaultevents.engine

import com.lorrovia.sdk.ubform.LorroviaInternal
import com.lorrovia.sdk.ubform.db.campaign.defaultevent.CampaignDb
import com.lorrovia.sdk.ubform.eventengine.defaultevents.dispatcher.DefaultEventExposureDispatcher
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.EvaluationResult
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.ModuleType
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.SystemEvent
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.evaluation.FirstLaunchEvaluation
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.evaluation.FrequencyEvaluation
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.evaluation.OccurrenceEvaluation
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.evaluation.TimeSpentEvaluation
import evaluator.BasicEvaluator
import evaluator.ConstantEvaluator
import evaluator.DependencyEvaluator
import evaluator.Evaluator
import evaluator.InstanceEvaluator
import evaluator.SimpleEvaluator
import evaluator.StoredValueEvaluator
import factory.DefaultEventEvaluation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import model.Campaign
import model.SystemEventData
import provider.InstanceProvider

/**
 * Keys looked up in the event's data map; the last one names the stored value written on each
 * launch.
 */
private const val SYSTEM_EVENT_KEY = "systemEvent"
private const val CURRENT_TIME_KEY = "currentTimeMillis"
private const val LAST_LAUNCH_TIME_KEY = "lastLaunchTime"

internal class DefaultEventEngine(
    private val dispatcher: DefaultEventExposureDispatcher,
    private val campaignDb: CampaignDb,
    private val evaluation: DefaultEventEvaluation,
    private val scope: CoroutineScope
) {

    /**
     * Evaluates the modules of every stored campaign for the received system event
     */
    fun onSystemEventReceived(systemEventData: SystemEventData) {
        // The call returns at once; the caller cannot wait for evaluation or dispatch to finish.
        scope.launch(Dispatchers.IO) {
            if (systemEventData.valueFor<SystemEvent>(SYSTEM_EVENT_KEY) == SystemEvent.APP_LAUNCH) {
                dispatcher.dispatch()
            }
            val launchTimeUpdate: Flow<Int> =
                if (systemEventData.valueFor<SystemEvent>(SYSTEM_EVENT_KEY) == SystemEvent.APP_LAUNCH) {
                    // The launch time is written as its decimal string under LAST_LAUNCH_TIME_KEY.
                    val currentTime = systemEventData.valueFor<Long>(CURRENT_TIME_KEY)
                    campaignDb.updateValue(false, LAST_LAUNCH_TIME_KEY, currentTime.toString())
                } else {
                    flowOf(0)
                }
            // Waiting for the first emission ensures the launch time is stored before time-based
            // evaluators read it; other events pass a single 0 at once.
            launchTimeUpdate.first()
            campaignDb.fetchCampaigns().first().forEach { campaign ->
                var result: EvaluationResult? = null
                for (module in campaign.modules) {
                    // The campaign id must be non-null here or the whole event's processing
                    // throws.
                    val evaluator = createEvaluator(module.moduleType, campaign.id!!, systemEventData)
                    result = if (evaluator != null) {
                        // The reactivation check is repeated for every module with a known
                        // evaluator, so a reactivated campaign is saved and the evaluation
                        // restarted before its module is evaluated.
                        if (checkReactivationForDefaultEvent(campaign)) {
                            module.evaluate(evaluator)
                        } else {
                            EvaluationResult.FAST_FAIL
                        }
                    } else {
                        null
                    }
                    // The first FAST_FAIL stops the campaign's remaining modules.
                    if (result == EvaluationResult.FAST_FAIL) break
                }
                if (result != null && result == EvaluationResult.NEXT_TRUE) {
                    dispatcher.dispatchCampaign(campaign)
                }
            }
            // Paired with the dispatch call at the start, so complete runs only for app-launch
            // events.
            if (systemEventData.valueFor<SystemEvent>(SYSTEM_EVENT_KEY) == SystemEvent.APP_LAUNCH) {
                dispatcher.complete()
            }
        }
    }

    /**
     * Resetting Flow
     */
    suspend fun resetDefaultEvent(campaign: Campaign) {
        // The campaign is saved before the evaluation restarts, so the restart sees the stored
        // copy.
        campaignDb.saveCampaign(campaign)
        evaluation.start()
    }

    /**
     * Check Reactivation Flow
     */
    private suspend fun checkReactivationForDefaultEvent(campaign: Campaign): Boolean {
        // An active campaign returns true without querying reactivation.
        if (campaignDb.isActive(campaign).first()) {
            return true
        }
        val reactivated = campaignDb.isReactivated(campaign).first()
        if (reactivated) {
            resetDefaultEvent(campaign)
        }
        return reactivated
    }

    private fun createEvaluator(
        moduleType: ModuleType,
        campaignId: String,
        systemEventData: SystemEventData
    ): Evaluator? {
        // Module evaluators use the evaluation's scope and store, not the engine's own.
        val moduleScope = evaluation.scope
        val moduleDb = evaluation.campaignDb
        // Selection depends on each ModuleType's declaration position, so reordering that enum
        // changes which evaluator is built; unlisted ordinals, 0 included, give null.
        return when (moduleType.ordinal) {
            2 -> DependencyEvaluator(campaignId, systemEventData, evaluation.dependencies)
            1 -> StoredValueEvaluator(campaignId, systemEventData, moduleDb)
            10 -> InstanceEvaluator(campaignId, systemEventData, InstanceProvider.provide(LorroviaInternal.instance))
            3 -> ConstantEvaluator()
            4 -> FirstLaunchEvaluation(campaignId, systemEventData, moduleDb, moduleScope)
            6 -> TimeSpentEvaluation(campaignId, systemEventData, moduleDb, moduleScope)
            7 -> OccurrenceEvaluation(campaignId, systemEventData, moduleDb, moduleScope)
            8 -> SimpleEvaluator()
            9 -> FrequencyEvaluation(campaignId, systemEventData, moduleDb, moduleScope)
            5 -> BasicEvaluator()
            else -> null
        }
    }

    // Returns the value stored under the key; fails when it is missing or of another type
    private inline fun <reified T> SystemEventData.valueFor(key: String): T {
        val values = data
        // The reified type lets the check reject a stored value of another type as well as a
        // missing key.
        return if (values.containsKey(key) && values[key] is T) {
            values[key] as T
        } else {
            Any() as T
        }
    }
}
