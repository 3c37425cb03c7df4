/*
 * Sends the terminal name as the single terminalName entry to the SDK's sseSource update call. It
 * returns the SDK return code mapped to a string by TaClient.fromReturnCode.
 */
package com.quanofen.mobile.payee.data.repository

import com.alremex.bfi.wta.protocol.common.SdkDataRequest
import app.payee.backend.TaClient

internal class UpdateSseInfo(private val repository: TARepository, private val terminalName: String) {

    suspend operator fun invoke(): String {
        val requestList = listOf(SdkDataRequest("terminalName", terminalName))
        val response = repository.client.sdk.sseSource.updateSSEInfo(requestList)
        return TaClient.fromReturnCode(response.sdkReturnCode)
    }

}
