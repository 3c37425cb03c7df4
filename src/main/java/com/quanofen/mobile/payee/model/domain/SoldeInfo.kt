/*
 * Bundles a required Balance with an optional ExchangeExpiration into one value.
 */
package com.quanofen.mobile.payee.model.domain

data class SoldeInfo(val balance : Balance,
                     val expirationBalance : ExchangeExpiration?)
