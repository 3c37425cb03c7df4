/*
 * Cancels an activation. It first resets repository.step to REGISTER_PIN, so the next enrollment
 * call goes back to PIN registration. It then calls activation.cancelActivation on the SDK and
 * logs the return code and label.
 */
package com.quanofen.mobile.payee.data.repository

import timber.log.Timber
import sdkwrapper.TaSdk
import app.payee.backend.TaClient

internal class TARepositoryCancel2(
    private val repository: TARepository,
) {
    suspend fun invokeSuspend() {
        Timber.d("cancel")
        repository.step = EnrollmentTaStep.REGISTER_PIN
        val taClient = repository.taClient
        Timber.d("début cancelActivation")
        val sdk = taClient.sdk
        // State counters of the SDK wrapper, updated around each SDK call
        TaSdk.primaryState = (TaSdk.secondaryState + 19) % 128
        val result = sdk.activation.cancelActivation()
        TaSdk.primaryState = (TaSdk.secondaryState + 55) % 128
        Timber.i(
            "TA cancelActivation return code : %s Label : %s",
            result.sdkReturnCode,
            result.sdkReturnLabel,
        )
        // The mapped ErrorTA is discarded, and the method returns Unit whatever the SDK reports.
        TaClient.toErrorTa(result.sdkReturnCode)
    }
}
