/*
 * Verifies the PIN through the SDK's pinChange.checkPin and returns the mapped ErrorTA. The
 * returned SDK data goes to taClient.saveSession only on ERROR00, so a session is stored only
 * after a successful check.
 */
package com.quanofen.mobile.payee.data.repository

import com.alremex.bfi.wta.protocol.common.SdkDataRequest
import timber.log.Timber
import sdkwrapper.TaSdk
import app.payee.backend.TaClient

internal class TARepositoryCheckPin2(
    private val repository: TARepository,
    private val unFormattedPin: ArrayList<String>,
) {
    suspend fun invokeSuspend(): ErrorTA {
        val taClient = repository.taClient
        // This shadows the constructor property, so from here on the name refers to the formatted
        // PIN.
        val unFormattedPin = TaClient.formatPin(unFormattedPin)
        Timber.d("clavier formatté")
        Timber.d("début CheckPin")
        val sdkDatas: List<SdkDataRequest> = listOf(SdkDataRequest("pin", unFormattedPin))
        val sdk = taClient.sdk
        // State counters of the SDK wrapper, updated around each SDK call
        TaSdk.secondaryState = (TaSdk.primaryState + 103) % 128
        val sdkReturnData = sdk.pinChange.checkPin(sdkDatas)
        val counter = TaSdk.primaryState + 95
        TaSdk.secondaryState = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
        val result = TaClient.toErrorTa(sdkReturnData.sdkReturnCode)
        // Any code other than 00 skips saveSession and is only logged and returned.
        if (result == ErrorTA.ERROR00) {
            taClient.saveSession(sdkReturnData)
        }
        Timber.d("Result check PIN=> %s", result)
        return result
    }
}
