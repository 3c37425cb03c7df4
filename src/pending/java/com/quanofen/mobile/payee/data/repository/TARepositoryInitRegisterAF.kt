/*
 * Starts fingerprint registration through the SDK and maps its return code.
 */
package com.quanofen.mobile.payee.data.repository

import com.alremex.bfi.wta.protocol.common.SdkDataRequest
import app.payee.backend.TaClient

/**
 * sdk-> initRegisterAF.
 */
internal suspend fun TARepository.initRegisterAF(): ErrorTA {
    val listDataRequestType = listOf(
        SdkDataRequest("type", "fingerprint"),
    )
    val response = client.sdk.authenticationFactor.initRegisterAF(listDataRequestType)
    val codeError = response.sdkReturnCode
    // The label is saved before mapping, so it is overwritten on every outcome.
    client.label = response.sdkReturnLabel
    return when (val result = TaClient.toErrorTA(codeError)) {
        // On ERROR89 the label just saved is used as the id for getTransaction, and the fetched
        // transaction is kept on the repository.
        ErrorTA.ERROR89 -> {
            transaction = getTransaction(client.label)
            ErrorTA.ERROR89
        }
        else -> {
            result
        }
    }
}
