/*
 * Refuses the transaction identified by contextId through the SDK's transaction factor and returns
 * only the mapped return code, without storing the response on the client.
 */
package com.quanofen.mobile.payee.data.repository

import Mc.a_2
import com.alremex.bfi.wta.protocol.common.SdkDataRequest
import app.payee.backend.TaClient

/**
 * Refus de transaction -> refuse.
 */
internal suspend fun TARepository.refuse(contextId: String): ErrorTA {
    a_2.a.j("début cancelTransaction")

    val list = listOf(
        SdkDataRequest("contextId", contextId),
    )
    val response = client.sdk.transactionFactor.refuse(list)
    a_2.a.o("TA refuse return code : %s Label : %s", response.sdkReturnCode, response.sdkReturnLabel)
    val result = TaClient.toErrorTA(response.sdkReturnCode)
    a_2.a.j("Result refuse => %s", result)
    return result
}
