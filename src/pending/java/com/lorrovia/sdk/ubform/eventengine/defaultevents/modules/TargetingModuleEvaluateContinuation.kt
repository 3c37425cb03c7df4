/*
 * Keeps the suspended state of TargetingModule.evaluate and restarts it on resume. Each resume
 * saves the incoming result, flags label, and re-enters evaluate with this object as the
 * continuation. The suppressions allow access to the internal ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lorrovia.sdk.ubform.eventengine.defaultevents.modules

import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.evaluation.TargetingEvaluation
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class TargetingModuleEvaluateContinuation(
    val module: TargetingModule,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var savedModule: TargetingModule? = null
    var evaluation: TargetingEvaluation? = null
    /**
     * Holds success(null) until the first resume replaces it.
     */
    var result: Result<Any?> = Result.success(null)
    var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Adds only the sign bit, so a label of 1 becomes -2147483647 and its lower bits are kept.
        label = label or Integer.MIN_VALUE
        // Re-enters evaluate with this continuation so it resumes where it was suspended
        return (TargetingModule::evaluate as (TargetingModule, Any?, Continuation<Any?>) -> Any?)(module, null, this)
    }
}
