/*
 * Gson model carrying the payment method's tspdMode string, null when not set.
 */
package com.quanofen.mobile.payee.model

import com.google.gson.annotations.SerializedName
data class PaymentMethodDTO(
    @SerializedName("tspdMode")
    var tspdMode: String? = null,
)
