/*
 * Creates a pre-transaction for an account through PreTransactionApi and turns the HTTP response
 * into a RequestStatus paired with an optional PrePaymentResponse. Being offline returns
 * NetworkNeeded; a missing Retrofit instance or any thrown exception returns Error. In each of
 * these cases there is no payload. The error body is inspected before the status code, so business
 * failures come back with detail.
 */
package com.quanofen.mobile.payee.data.repository

import api.PreTransactionApi
import api.TransactionBody
import api.TransactionBuilder
import api.TransactionInfo
import com.quanofen.mobile.payee.domain.repo.RequestStatus
import com.quanofen.mobile.payee.model.NewAmountPrePaymentResponse
import com.quanofen.mobile.payee.model.PrePaymentResponse
import com.quanofen.mobile.payee.model.SuccessPrePaymentResponse
import com.quanofen.mobile.payee.utils.DateFormatter
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.util.Calendar

suspend fun BackendRepositoryImpl.createPreTransaction(
    accountId: String,
    reference: String,
    amount: Long
): Pair<RequestStatus, PrePaymentResponse?> {
    Mc.a_2.a.j("Start createPreTransaction")

    if (!networkChecker.isConnected) {
        return Pair(RequestStatus.NetworkNeeded, null)
    }

    val retrofit = getBackendGsonRetrofit() ?: return Pair(RequestStatus.Error, null)
    // The request carries the current device time formatted by DateFormatter, with the reference
    // and the amount nested under body.info.
    val request = TransactionBuilder().apply {
        date = DateFormatter.format(Calendar.getInstance().time)
        body = TransactionBody().apply {
            this.reference = reference
            info = TransactionInfo().apply { this.amount = amount }
        }
    }

    val response = try {
        val api = retrofit.create(PreTransactionApi::class.java)
        api.create(accountId, request)
    } catch (e: Exception) {
        Mc.a_2.a.m(e)
        return Pair(RequestStatus.Error, null)
    }

    return try {
        // Anything checkAuthentication throws is caught below and yields Error with no payload.
        checkAuthentication(response)

        val errorBodyRaw = response.errorBody()

        if (errorBodyRaw != null) {
            val errorBody = z5.y_2.b(errorBodyRaw.string()) as JsonObject

            // A 400 whose status is INSUFFICIENT_REMAINING_AMOUNT returns Error400 together with
            // the available balance and the remaining amount from the body.
            if (response.code() == 400 && errorBody.get("status").asString == "INSUFFICIENT_REMAINING_AMOUNT") {
                val newAmountPrePaymentResponse = NewAmountPrePaymentResponse()
                newAmountPrePaymentResponse.availableBalance = errorBody.get("availableBalance").asLong
                newAmountPrePaymentResponse.remainingAmount = errorBody.get("remainingAmount").asLong
                newAmountPrePaymentResponse.status = errorBody.get("status").asString;
                return Pair(RequestStatus.Error400, newAmountPrePaymentResponse)
            }

            val errorParameters = errorBody.get("parameters") as JsonObject?
            val state = errorParameters?.get("preTransactionState")
            // A preTransactionState of AUTHORIZING, EXPIRED, ABORTED or USED is returned as the
            // status of a SuccessPrePaymentResponse, paired with Error. A missing or other state
            // falls through to the code mapping.
            when (state?.asString) {
                "AUTHORIZING", "EXPIRED", "ABORTED", "USED" -> {
                    val prePaymentResponse = SuccessPrePaymentResponse()
                    prePaymentResponse.status = state.asString
                    return Pair(RequestStatus.Error, prePaymentResponse)
                }
            }
        }

        val status = RequestStatus.fromCode(response.code())
        // Only an Ok status parses the body. For example, a 404 without a known error state gives
        // fromCode(404) with a null payload.
        val result = if (status === RequestStatus.Ok) {
            Gson().fromJson(response.body(), SuccessPrePaymentResponse::class.java)
        } else {
            null
        }
        Pair(status, result)
    } catch (e: Exception) {
        Mc.a_2.a.m(e)
        Pair(RequestStatus.Error, null)
    }
}
