/*
 * Carries a pre-transaction's id, state, merchant, order and payment method as mutable nullable
 * fields read from JSON; each defaults to null, so any absent key leaves its field null.
 */
package com.quanofen.mobile.payee.model

import com.google.gson.annotations.SerializedName

data class PreTransactionDTO(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("state")
    var state: String? = null,
    @SerializedName("merchant")
    var merchant: MerchandTransactionDTO? = null,
    @SerializedName("order")
    var order: OrderTransactionDTO? = null,
    @SerializedName("paymentMethod")
    var paymentMethod: PaymentMethodDTO?= null
){
}
