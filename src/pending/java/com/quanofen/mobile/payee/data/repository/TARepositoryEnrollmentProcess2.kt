/*
 * Advances enrollment by one step, chosen by repository.step, which this class reads and may
 * change. In REGISTER_PIN, the formatted PIN goes to activation.registerPin. On ERROR00 the step
 * moves to ACTIVATE and activation runs at once with a null PIN; on any other code, that ErrorTA
 * is returned. In ACTIVATE, the raw PIN list is passed to repository.activate. In
 * RECEIVE_SECURITY_CODE, MainApp.firebaseId is sent through sendFirebaseToken.
 */
package com.quanofen.mobile.payee.data.repository

import com.quanofen.mobile.payee.MainApp
import com.alremex.bfi.wta.protocol.common.SdkDataRequest
import timber.log.Timber
import sdkwrapper.TaSdk
import app.payee.backend.TaClient

internal class TARepositoryEnrollmentProcess2(
    private val repository: TARepository,
    private val unFormattedPin: ArrayList<String>,
) {
    /**
     * The return type is Any: an ErrorTA when registration fails, or otherwise whatever activate
     * or sendFirebaseToken returns.
     */
    suspend fun invokeSuspend(): Any {
        return when (repository.step) {
            EnrollmentTaStep.REGISTER_PIN -> {
                val taClient = repository.taClient
                val unFormattedPin = TaClient.formatPin(unFormattedPin)
                Timber.d("clavier formatté")
                Timber.d("début RegisterPin")
                val sdkDatas: List<SdkDataRequest> = listOf(SdkDataRequest("pin", unFormattedPin))
                val sdk = taClient.sdk
                // State counters of the SDK wrapper, updated around each SDK call
                TaSdk.secondaryState = (TaSdk.primaryState + 55) % 128
                val sdkReturnData = sdk.activation.registerPin(sdkDatas)
                val counter = TaSdk.secondaryState + 125
                TaSdk.primaryState = counter % 128
                if (counter % 2 != 0) {
                    throw NullPointerException()
                }
                val result = TaClient.toErrorTa(sdkReturnData.sdkReturnCode)
                Timber.d("Result register PIN=> %s", result)
                when (result) {
                    ErrorTA.ERROR00 -> {
                        // The step is set before activate is called, so a repeated call goes
                        // straight to ACTIVATE instead of registering the PIN again.
                        repository.step = EnrollmentTaStep.ACTIVATE
                        repository.activate(null)
                    }
                    else -> result
                }
            }
            EnrollmentTaStep.ACTIVATE -> repository.activate(unFormattedPin)
            EnrollmentTaStep.RECEIVE_SECURITY_CODE -> repository.sendFirebaseToken(MainApp.firebaseId)
        }
    }
}
