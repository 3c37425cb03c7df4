/*
 * Asks the backend to change a transaction's amount and maps the reply to an AdjustResult. An
 * error body that reports the transaction as CANCELLED becomes a built ADJUST_OK result. Every
 * other reply that reaches the end, successful or not, also becomes ADJUST_OK with the raw
 * response attached.
 */
package com.quanofen.mobile.payee.data.repository

import api.TransactionApi
import com.quanofen.mobile.payee.data.repository.response.AdjustResultStatus
import com.quanofen.mobile.payee.model.AdjustTransactionResponse
import com.google.gson.JsonObject
import timber.log.Timber
import result.AdjustResult
import z5.y_2

internal suspend fun BackendRepositoryImpl.adjustTransaction(amount: Long, transactionId: String): AdjustResult {
    Timber.d("Start adjustTransaction with amount = $amount and id = $transactionId")
    return try {
        val apiClient = getApiClient() ?: return AdjustResult(AdjustResultStatus.TA_ERROR)
        val api = apiClient.create(TransactionApi::class.java)
        val response = api.adjust(transactionId, amount)
        recordResponse(response)
        val body = response.errorBody()
        body?.let {
            // string() consumes the error body, so this response's error body cannot be read again
            // later.
            val stringResponse = body.string()
            // If the result is not a JsonObject, the cast throws and the catch returns TA_ERROR.
            val parameters = y_2.b(stringResponse) as JsonObject
            val transactionState = parameters["parameters"] as JsonObject?
            transactionState?.let {
                val status = transactionState["paymentTransactionState"]
                if (status != null && status.asString == "CANCELLED") {
                    val adjustTransactionResponse = AdjustTransactionResponse()
                    adjustTransactionResponse.status = "CANCELLED"
                    return AdjustResult(AdjustResultStatus.ADJUST_OK).apply { this.response = adjustTransactionResponse }
                }
            }
        }
        AdjustResult(response, AdjustResultStatus.ADJUST_OK)
    } catch (e: Exception) {
        Timber.e(e)
        AdjustResult(AdjustResultStatus.TA_ERROR)
    }
}
