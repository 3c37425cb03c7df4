package com.quanofen.mobile.payee.data.repository.response

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.quanofen.mobile.payee.model.AdjustTransactionResponse
import retrofit2.Response

/** Outcome of an amount adjustment: its status and, when there is one, the backend's answer. */
class TransactionResult(
    val status: AdjustResultStatus,
    val response: AdjustTransactionResponse? = null
) {
    /** A built answer (the transaction was already cancelled): the adjustment itself went through. */
    constructor(response: AdjustTransactionResponse) : this(AdjustResultStatus.ADJUST_OK, response)

    /** The backend's answer: ADJUST_OK with its body when successful, TA_ERROR otherwise. */
    constructor(response: Response<JsonObject>) : this(
        if (response.isSuccessful) AdjustResultStatus.ADJUST_OK else AdjustResultStatus.TA_ERROR,
        response.body()?.let { Gson().fromJson(it, AdjustTransactionResponse::class.java) }
    )
}
