package com.quanofen.mobile.payee.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Amount of an exchange request (CreateExchangeParameters.amount).
 */
data class Amount(
    @Expose
    @SerializedName("value")
    var value: Int
)
