/*
 * Keeps the suspended state of FirstLaunchModule.evaluate and restarts it on resume. Each resume
 * stores the incoming result, flags label, and calls evaluate again with this object as the
 * continuation. The suppressions allow access to the internal ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lorrovia.sdk.ubform.eventengine.defaultevents.modules

import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.evaluation.FirstLaunchEvaluation
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class FirstLaunchModuleEvaluateContinuation(
    val module: FirstLaunchModule,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var savedModule: FirstLaunchModule? = null
    var evaluation: FirstLaunchEvaluation? = null
    /**
     * Starts as success(null) and is overwritten by the first resume.
     */
    var result: Result<Any?> = Result.success(null)
    var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets only the sign bit, so a label of 1 becomes -2147483647 and its low bits stay
        // intact.
        label = label or Integer.MIN_VALUE
        // Re-enters evaluate with this continuation so it resumes where it was suspended
        return (FirstLaunchModule::evaluate as (FirstLaunchModule, Any?, Continuation<Any?>) -> Any?)(module, null, this)
    }
}
