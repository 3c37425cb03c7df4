package com.quanofen.mobile.payee.data.repository

import ta.TaErrorResult
import app.payee.backend.TaResult

internal class ResetmPin(private val repository: TARepository) {

    /**
     * Sends the PIN reset only when the SDK status is ERROR00; any other status returns a
     * CHECK_SDK error.
     */
    suspend operator fun invoke(): TaResult {
        return when (val ta = repository.client.sdkStatus()) {
            ErrorTA.ERROR00 -> {
                repository.resetPinRequest()
            }

            else -> TaErrorResult(ta.codeError, TaRequestType.CHECK_SDK)
        }
    }
}
