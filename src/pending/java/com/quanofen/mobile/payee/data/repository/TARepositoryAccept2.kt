/*
 * Validates a transaction with a PIN. The entered digits are formatted by TaClient.formatPin and
 * sent as one "pin" SdkDataRequest to validateTransaction for contextId. The ErrorTA result is
 * logged and returned unchanged.
 */
package com.quanofen.mobile.payee.data.repository

import com.alremex.bfi.wta.protocol.common.SdkDataRequest
import timber.log.Timber
import app.payee.backend.TaClient

internal class TARepositoryAccept2(
    private val repository: TARepository,
    private val contextId: String,
    private val unFormattedPin: ArrayList<String>,
) {
    suspend fun invokeSuspend(): ErrorTA {
        val taClient = repository.taClient
        Timber.d("début validateTransaction")
        val formattedPin = TaClient.formatPin(unFormattedPin)
        val result = taClient.validateTransaction(contextId, listOf(SdkDataRequest("pin", formattedPin)))
        Timber.d("Result accept => %s", result)
        return result
    }
}
