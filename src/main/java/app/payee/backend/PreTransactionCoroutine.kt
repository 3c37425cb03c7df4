/*
 * Makes the two backend calls for a payment by merchant reference: fetchPreTransaction reads the
 * pre-transaction, and prePay posts a dated request to pay it. Both get the backend client first
 * and return Error without any request when it is null. Any exception is logged and turned into
 * Error with no payload. prePay reads the error body before the success body, because two kinds of
 * 400 carry data the caller needs.
 */
package app.payee.backend

import api.PaymentApi
import api.PreTransactionApi
import api.TransactionBody
import api.TransactionBuilder
import api.TransactionInfo
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.quanofen.mobile.payee.model.NewAmountPrePaymentResponse
import com.quanofen.mobile.payee.model.PrePaymentResponse
import com.quanofen.mobile.payee.model.PreTransactionResponseDTO
import com.quanofen.mobile.payee.model.SuccessPrePaymentResponse
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToLong
import timber.log.Timber

/** The pre-transaction of a merchant reference (the QR code read): the response code and, when Ok, its content. */
suspend fun BackendRepository.fetchPreTransaction(reference: String): Pair<ResponseCode, PreTransactionResponseDTO?> {
    Timber.i("Start fetchPreTransaction")
    val client = getBackendClient() ?: return Pair(ResponseCode.Error, null)
    return try {
        val response = client.create(PaymentApi::class.java).getPreTransaction(reference)
        logHttpResponseDetails(response)
        val code = ResponseCode.fromHttpCode(response.code())
        // The body is parsed only on Ok. Any other code returns its mapped value with null
        // content.
        val dto = if (code == ResponseCode.Ok) Gson().fromJson(response.body(), PreTransactionResponseDTO::class.java) else null
        Pair(code, dto)
    } catch (e: Exception) {
        Timber.e(e)
        Pair(ResponseCode.Error, null)
    }
}

/**
 * Pays the pre-transaction reference from the account accountId with amount (in euros, sent in
 * cents). Ok carries the SuccessPrePaymentResponse (taTransactionId); a 400 for an amount above
 * the balance carries a NewAmountPrePaymentResponse; a 400 for a pre-transaction no longer
 * CREATED carries its state in a SuccessPrePaymentResponse.
 */
suspend fun BackendRepository.prePay(accountId: String, reference: String, amount: Double): Pair<ResponseCode, PrePaymentResponse?> {
    Timber.i("Start prePay")
    val client = getBackendClient() ?: return Pair(ResponseCode.Error, null)
    val request = TransactionBuilder().apply {
        // Holds the current time with its zone offset. It is formatted in the US locale so that
        // digits and separators do not depend on the device language.
        date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).format(Date())
        body = TransactionBody().apply {
            this.reference = reference
            // Converts euros to cents, rounding to the nearest value. For example, 0.29 × 100 is
            // 28.999999999999996 in binary floating point: rounding gives 29, where truncation
            // would give 28.
            info = TransactionInfo().apply { this.amount = (amount * 100).roundToLong() }
        }
    }
    return try {
        val response = client.create(PreTransactionApi::class.java).create(accountId, request)
        logHttpResponseDetails(response)
        val code = ResponseCode.fromHttpCode(response.code())
        // errorBody() is null on a 2xx reply, so both special cases below are skipped and only the
        // success body is read.
        val errorText = response.errorBody()?.string()
        if (!errorText.isNullOrEmpty()) {
            // A body that is valid JSON but not an object leaves errorBody null, so neither
            // special case matches. Malformed JSON throws and ends as Error.
            val errorBody = JsonParser.parseString(errorText) as? JsonObject
            if (response.code() == 400 && errorBody?.get("status")?.asString == "INSUFFICIENT_REMAINING_AMOUNT") {
                val newAmount = NewAmountPrePaymentResponse()
                // Both amounts are read without a null check, so a missing field throws and the
                // catch returns Error with no payload.
                newAmount.availableBalance = errorBody.get("availableBalance").asDouble
                newAmount.remainingAmount = errorBody.get("remainingAmount").asDouble
                newAmount.status = errorBody.get("status").asString
                return Pair(code, newAmount)
            }
            val state = (errorBody?.get("parameters") as? JsonObject)?.get("preTransactionState")?.asString
            // Any of these four states forces Error whatever the HTTP status, and the state is
            // carried back in the status field. A null or unlisted state falls through to the
            // lines below.
            if (state in listOf("AUTHORIZING", "EXPIRED", "ABORTED", "USED")) {
                return Pair(ResponseCode.Error, SuccessPrePaymentResponse(status = state))
            }
        }
        // Reached on success or on an error with no matching case. Only Ok parses the body, so a
        // 500, for example, returns its mapped code and null.
        val result = if (code == ResponseCode.Ok) Gson().fromJson(response.body(), SuccessPrePaymentResponse::class.java) else null
        Pair(code, result)
    } catch (e: Exception) {
        Timber.e(e)
        Pair(ResponseCode.Error, null)
    }
}
