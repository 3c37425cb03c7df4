package com.quanofen.mobile.payee.model

import com.google.gson.annotations.SerializedName
/**
 * Amount of a pre-transaction's order (OrderTransactionDTO.amount); total stays null when absent.
 */
data class AmountTransactionDTO(
    @SerializedName("total")
    var total: Double? = null,
    @SerializedName("remainingAmount")
    var remainingAmount: Double? = null
)
