/*
 * PrePaymentResponse variant carrying available balance, remaining amount and status, defaulting
 * to zero and empty.
 */
package com.quanofen.mobile.payee.model

data class NewAmountPrePaymentResponse(
    var availableBalance: Double = 0.0,
    var remainingAmount: Double = 0.0,
    var status: String = ""
) : PrePaymentResponse()
