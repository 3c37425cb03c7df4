/*
 * Starts TA activation, stores the SDK response on success and turns the mapped code into a
 * TaResult. On ERROR00 control passes straight to loginProcess, so a successful init also runs the
 * login steps. ERROR90 and ERROR81 become initialise-required and unavailable results, and any
 * other code becomes a generic error, all tagged INITIALISE.
 */
package com.quanofen.mobile.payee.data.repository

import Mc.a_2
import app.payee.backend.TaClient
import ta.TaErrorResult
import ta.TaInitialiseRequired
import app.payee.backend.TaResult
import ta.TaUnavailableResult

/**
 * Initialisation TA.
 */
internal suspend fun TARepository.initTA(): TaResult {
    a_2.a.j("début initialise")
    val response1 = client.sdk.initActivation()
    a_2.a.o("TA initActivation return code : %s Label : %s", response1.sdkReturnCode, response1.sdkReturnLabel)
    val result = TaClient.toErrorTA(response1.sdkReturnCode)
    if (result == ErrorTA.ERROR00) {
        client.storeResponse(response1)
    }
    a_2.a.j("Result initialise=> %s", result)
    return when (result) {
        ErrorTA.ERROR00 -> {
            loginProcess()
        }
        ErrorTA.ERROR90 -> {
            TaInitialiseRequired(TaRequestType.INITIALISE)
        }
        ErrorTA.ERROR81 -> {
            TaUnavailableResult(TaRequestType.INITIALISE)
        }
        else -> {
            TaErrorResult(result.codeError, TaRequestType.INITIALISE)
        }
    }
}
