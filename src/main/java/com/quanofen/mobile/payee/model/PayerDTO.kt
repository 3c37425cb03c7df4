package com.quanofen.mobile.payee.model

import com.google.gson.annotations.SerializedName as c_2
/**
 * paymentTransaction has no default, so Kotlin code cannot construct this without one.
 */
data class PayerDTO(
    @c_2("paymentTransaction")
    val paymentTransaction: PaymentTransactionDTO
)
