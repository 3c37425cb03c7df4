/*
 * Registers the fingerprint factor with the SDK's authentication factor and returns only the
 * mapped return code, keeping neither the label nor a transaction, unlike initRegisterAF.
 */
package com.quanofen.mobile.payee.data.repository

import com.alremex.bfi.wta.protocol.common.SdkDataRequest
import app.payee.backend.TaClient

/**
 * Facteur d'authentification -> registerAF.
 */
internal suspend fun TARepository.registerAF(): ErrorTA {
    val listDataRequestType = listOf(
        SdkDataRequest("type", "fingerprint"),
    )
    val response = client.sdk.authenticationFactor.registerAF(listDataRequestType)
    val codeError = response.sdkReturnCode
    return TaClient.toErrorTA(codeError)
}
