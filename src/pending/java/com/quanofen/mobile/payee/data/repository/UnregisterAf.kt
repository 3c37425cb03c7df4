/*
 * Asks the SDK's afSource to unregister, sending one request entry of type fingerprint. The SDK
 * return code is then turned into a string by TaClient.fromReturnCode.
 */
package com.quanofen.mobile.payee.data.repository

import com.alremex.bfi.wta.protocol.common.SdkDataRequest
import app.payee.backend.TaClient

internal class UnregisterAf(private val repository: TARepository) {

    suspend operator fun invoke(): String{
        val requestList = listOf(SdkDataRequest("type", "fingerprint"))
        val response = repository.client.sdk.afSource.unregisterAF(requestList)

        return TaClient.fromReturnCode(response.sdkReturnCode)
    }
}
