package com.quanofen.mobile.payee.model

import com.google.gson.annotations.SerializedName

/** The backend's answer to an amount adjustment: the new TA transaction and its status. */
class AdjustTransactionResponse {
    @SerializedName("taTransactionId")
    var taTransactionId: String? = null

    @SerializedName("status")
    var status: String? = null
}
