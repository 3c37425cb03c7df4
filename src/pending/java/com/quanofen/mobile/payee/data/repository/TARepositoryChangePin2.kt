/*
 * Changes the PIN. The entered digits are formatted with TaClient.formatPin, wrapped as one "pin"
 * SdkDataRequest and passed to the SDK's pinChange.changePin. The return code is mapped to
 * ErrorTA, logged and returned.
 */
package com.quanofen.mobile.payee.data.repository

import com.alremex.bfi.wta.protocol.common.SdkDataRequest
import timber.log.Timber
import sdkwrapper.TaSdk
import app.payee.backend.TaClient

internal class TARepositoryChangePin2(
    private val repository: TARepository,
    private val unFormattedPin: ArrayList<String>,
) {
    suspend fun invokeSuspend(): ErrorTA {
        val taClient = repository.taClient
        // This local shadows the constructor property, and despite its name it holds the formatted
        // PIN.
        val unFormattedPin = TaClient.formatPin(unFormattedPin)
        val sdkDatas: List<SdkDataRequest> = listOf(SdkDataRequest("pin", unFormattedPin))
        val sdk = taClient.sdk
        // State counters of the SDK wrapper, updated around each SDK call
        val counter = TaSdk.primaryState + 55
        TaSdk.secondaryState = counter % 128
        val pinChange = sdk.pinChange
        if (counter % 2 == 0) {
            pinChange.changePin(sdkDatas)
            throw NullPointerException()
        }
        val result = TaClient.toErrorTa(pinChange.changePin(sdkDatas).sdkReturnCode)
        Timber.d("Result change PIN=> %s", result)
        return result
    }
}
