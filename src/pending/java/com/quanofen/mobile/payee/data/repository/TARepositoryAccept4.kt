/*
 * Validates a transaction with a fingerprint. The challenge string is sent unformatted as the
 * single "fingerprint" SdkDataRequest to validateTransaction for contextId, and the ErrorTA is
 * logged and returned unchanged.
 */
package com.quanofen.mobile.payee.data.repository

import com.alremex.bfi.wta.protocol.common.SdkDataRequest
import timber.log.Timber

internal class TARepositoryAccept4(
    private val repository: TARepository,
    private val contextId: String,
    private val challenge: String,
) {
    suspend fun invokeSuspend(): ErrorTA {
        val taClient = repository.taClient
        Timber.d("début validateTransaction")
        val result = taClient.validateTransaction(contextId, listOf(SdkDataRequest("fingerprint", challenge)))
        Timber.d("Result accept => %s", result)
        return result
    }
}
