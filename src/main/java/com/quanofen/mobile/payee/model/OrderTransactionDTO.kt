package com.quanofen.mobile.payee.model

import com.google.gson.annotations.SerializedName as c_2
/**
 * amount is a nested object and is null when absent.
 */
data class OrderTransactionDTO(
    @c_2("amount")
    var amount: AmountTransactionDTO? = null
)
