package com.quanofen.mobile.payee.data.repository

import com.alremex.bfi.wta.protocol.common.SdkDataRequest
import logging.Logger

internal class TARepositoryAccept4(
    private val repository: TARepository,
    private val contextId: String,
    private val challenge: String,
) {
    suspend fun invokeSuspend(): ErrorTA {
        val taClient = repository.taClient
        Logger.instance.debug("début validateTransaction")
        // This validates with the fingerprint challenge instead of a PIN, and the mapped result is
        // returned unchanged.
        val result = taClient.validateTransaction(contextId, listOf(SdkDataRequest("fingerprint", challenge)))
        Logger.instance.debug("Result accept => %s", result)
        return result
    }
}
