/*
 * Asks the backend to adjust a transaction's amount and wraps the reply in a TransactionResult. A
 * missing client or any thrown exception gives TA_ERROR. An error body whose
 * parameters.paymentTransactionState is CANCELLED becomes a response object with status CANCELLED.
 * Every other reply is wrapped as the Retrofit response itself.
 */
package app.payee.backend

import api.AcquisitionService
import com.quanofen.mobile.payee.model.AdjustTransactionResponse
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.quanofen.mobile.payee.data.repository.response.AdjustResultStatus
import com.quanofen.mobile.payee.data.repository.response.TransactionResult

suspend fun BackendRepository.adjustTransaction(advancedAmount: Int, pId: String): TransactionResult {
    timber.log.Timber.d("Start adjustTransaction with amount = $advancedAmount and id = $pId")
    return try {
        // This return sits inside the try, so with no client it yields TA_ERROR without any
        // network call.
        val backendRetrofit = getBackendClient() ?: return TransactionResult(AdjustResultStatus.TA_ERROR)
        val response = backendRetrofit.create(AcquisitionService::class.java).adjustTransaction(pId, advancedAmount)
        logHttpResponseDetails(response)
        // A cancelled transaction is reported through the error body
        val body = response.errorBody()
        if (body != null) {
            // Malformed or non-object JSON throws here, and the catch turns that into TA_ERROR.
            val jsonObjectResult = JsonParser.parseString(body.string()) as JsonObject
            val parameters = jsonObjectResult.get("parameters") as JsonObject?
            if (parameters != null) {
                val paymentTransactionState = parameters!!.get("paymentTransactionState")
                if (paymentTransactionState != null && paymentTransactionState.asString == "CANCELLED") {
                    val adjustTransactionResponse = AdjustTransactionResponse()
                    adjustTransactionResponse.status = "CANCELLED"
                    return TransactionResult(adjustTransactionResponse)
                }
            }
        }
        // Reached for successful replies and for error bodies that lack the CANCELLED state.
        TransactionResult(response)
    } catch (ex: Exception) {
        timber.log.Timber.e(ex)
        TransactionResult(AdjustResultStatus.TA_ERROR)
    }
}
