/*
 * Replaces the shared MerchantDependencies.retryPolicy with a new RetryPolicy that runs from one
 * second up to the configured timeout.
 */
package com.quanofen.mobile.payee.services

import com.quanofen.mobile.payee.common.utils.RetryPolicy
import functions.FunctionGroup
import lambdas.LambdaGroup
import kotlin.time.Duration.Companion.seconds

internal class GetFeedbackLoadConfiguration1 {
    operator fun invoke() {
        // The configured timeout is read as a count of seconds and turned into a Duration.
        val maxTimeout = MerchantDependencies.config.timeout.seconds
        MerchantDependencies.retryPolicy =
                RetryPolicy(1.seconds,
                        maxTimeout,
                        LambdaGroup(24),
                        FunctionGroup(11))
    }

}
