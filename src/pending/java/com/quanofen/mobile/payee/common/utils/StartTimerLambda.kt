/*
 * Builds and starts a platform countdown timer for a CountDownTimer from inside a coroutine.
 * invoke makes a fresh lambda bound to the same timer and runs its body once, and that body never
 * suspends. The body logs the duration, converts duration and interval to whole milliseconds, and
 * stores the started CountDownTimerImpl in timer.countDownTimer, so the timer keeps a reference to
 * the running instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.quanofen.mobile.payee.common.utils

import di.Injector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.time.DurationUnit
import kotlinx.coroutines.CoroutineScope
import timer.CountDownTimerImpl

/**
 * Suspend lambda of [CountDownTimer.start] that creates and starts the platform timer.
 *
 * @property timer The [CountDownTimer] being started.
 */
internal class StartTimerLambda(
    private val timer: CountDownTimer,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * The scope passed as value is not kept; the new lambda only shares the timer.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        StartTimerLambda(timer, completion as Continuation<Any?>)

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        (create(p1, p2) as StartTimerLambda).invokeSuspend(Result.success(Unit))
        return Unit
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()

        Injector.instance().logger.d {
            "Launching a timer for " + timer.duration.toLong(DurationUnit.SECONDS) + " seconds"
        }

        // For example, a 90-second duration becomes 90000 ms, and a 1-second interval becomes 1000
        // ms.
        val millisInFuture = timer.duration.inWholeMilliseconds
        val countDownInterval = timer.interval.inWholeMilliseconds
        timer.countDownTimer = CountDownTimerImpl(timer, millisInFuture, countDownInterval)
            .apply { start() }

        return Unit
    }


}
