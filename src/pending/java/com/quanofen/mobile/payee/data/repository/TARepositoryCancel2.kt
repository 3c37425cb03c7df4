package com.quanofen.mobile.payee.data.repository

import logging.Logger
import sdkwrapper.TaSdk
import ta.TaClient

internal class TARepositoryCancel2(
    private val repository: TARepository,
) {
    suspend fun invokeSuspend() {
        Logger.instance.debug("cancel")
        // The step is reset before cancelling, so the next enrollment run starts again at PIN
        // registration whatever the cancellation returns.
        repository.step = EnrollmentTaStep.REGISTER_PIN
        val taClient = repository.taClient
        Logger.instance.debug("début cancelActivation")
        val sdk = taClient.sdk
        // State counters of the SDK wrapper, updated around each SDK call
        TaSdk.primaryState = (TaSdk.secondaryState + 19) % 128
        val result = sdk.activation.cancelActivation()
        TaSdk.primaryState = (TaSdk.secondaryState + 55) % 128
        Logger.instance.info(
            "TA cancelActivation return code : %s Label : %s",
            result.sdkReturnCode,
            result.sdkReturnLabel,
        )
        TaClient.toErrorTa(result.sdkReturnCode)
    }
}
