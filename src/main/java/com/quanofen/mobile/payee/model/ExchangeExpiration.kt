/*
 * Plain nullable holder of millesime, solde, and begin and end dates.
 */
package com.quanofen.mobile.payee.model

import java.util.Date

data class ExchangeExpiration(
        val millesime: String?,
        val solde: Double?,
        val beginDate : Date?,
        val endDate : Date?
)
