package com.quanofen.mobile.payee.model

import yd.c_2

/**
 * paymentTransaction has no default, so Kotlin code cannot construct this without one.
 */
data class PayerDTO(
    @c_2("paymentTransaction")
    val paymentTransaction: PaymentTransactionDTO
)
