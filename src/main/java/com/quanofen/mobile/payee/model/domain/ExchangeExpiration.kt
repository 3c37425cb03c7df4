/*
 * Immutable record of a millesime, a solde amount and a begin/end date range, every field
 * nullable.
 */
package com.quanofen.mobile.payee.model.domain

import java.util.Date

data class ExchangeExpiration(val millesime: String?,
                              val solde: Long?,
                              val beginDate: Date?,
                              val endDate: Date?)
