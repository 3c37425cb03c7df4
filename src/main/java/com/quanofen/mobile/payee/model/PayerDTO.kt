/*
 * Gson model for a payer, holding one payment transaction declared non-null in Kotlin.
 */
package com.quanofen.mobile.payee.model

import com.google.gson.annotations.SerializedName
data class PayerDTO(
    @SerializedName("paymentTransaction")
    val paymentTransaction: PaymentTransactionDTO
)
