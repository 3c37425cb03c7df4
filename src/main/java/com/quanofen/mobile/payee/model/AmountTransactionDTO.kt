package com.quanofen.mobile.payee.model

import com.google.gson.annotations.SerializedName as c_2
/**
 * Amount of a pre-transaction's order (OrderTransactionDTO.amount); total stays null when absent.
 */
data class AmountTransactionDTO(
    @c_2("total")
    var total: Double? = null,
    @c_2("remainingAmount")
    var remainingAmount: Double? = null
)
