/*
 * Starts a PIN change through the SDK and maps its return code, storing the response on the client
 * only when the result is ERROR00.
 */
package com.quanofen.mobile.payee.data.repository

import Mc.a_2
import app.payee.backend.TaClient

/**
 * Changement de PIN -> initChangePin.
 */
internal suspend fun TARepository.initChangePin(): ErrorTA {
    val sdkResponse = client.sdk.pinChange.initChangePin()
    val result = TaClient.toErrorTA(sdkResponse.sdkReturnCode)
    if (result == ErrorTA.ERROR00) {
        client.storeResponse(sdkResponse)
    }
    a_2.a.j("Result InitChangePin=> %s", result)
    return result
}
