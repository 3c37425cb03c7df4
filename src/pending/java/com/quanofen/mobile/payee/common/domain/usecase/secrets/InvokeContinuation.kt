@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.quanofen.mobile.payee.common.domain.usecase.secrets

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of [UnlockAccountUseCase.invoke].
 */
internal class InvokeContinuation(
    private val useCase: UnlockAccountUseCase,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    /**
     * Holds the value from the last resumption; until then it is a success of null.
     */
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit marks this call as a resumption while keeping the low bits of label
        // unchanged.
        this.label = this.label or Int.MIN_VALUE
        // Re-enters the suspend function with this continuation; its arguments are restored from the continuation.
        return (useCase::invoke as (Any?, Any?, Continuation<Any?>) -> Any?)(null, null, this)
    }

}
