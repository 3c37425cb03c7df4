/*
 * Gson model wrapping an order's amount as a nested AmountTransactionDTO that may be null.
 */
package com.quanofen.mobile.payee.model

import com.google.gson.annotations.SerializedName
data class OrderTransactionDTO(
    @SerializedName("amount")
    var amount: AmountTransactionDTO? = null
)
