/*
 * Holds a balance together with optional ExchangeExpiration data, which may be null.
 */
package com.quanofen.mobile.payee.model

data class SoldeInfo(
    val balance: Balance,
    val expirationBalance: ExchangeExpiration?,
)
