/*
 * Holds a notification's reference, merchant, amount and balance; every field may be null.
 */
package com.quanofen.mobile.payee.model

data class NotificationOOBMI(
    val reference: String? = null,
    val merchant: String? = null,
    val amount: Double? = null,
    val balance: Double? = null
)
