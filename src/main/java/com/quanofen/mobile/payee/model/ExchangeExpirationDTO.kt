/*
 * Converts a raw map with balance, beginDate and endDate keys into an ExchangeExpiration, parsing
 * each date string with its own pattern.
 */
package com.quanofen.mobile.payee.model

import java.util.HashMap
import app.ui.dialog.Utils2

class ExchangeExpirationDTO(var exchangeBalance: HashMap<String, *>) {

    fun transformToExchangeExpiration(): ExchangeExpiration {
        // Only the first balance entry is used, its key as currency and its value as amount; a
        // missing balance leaves both null.
        val balanceMap = exchangeBalance["balance"] as Map<String?, Double?>?
        val currency = balanceMap?.let { it.keys.firstOrNull() }
        val amount = balanceMap?.let { it.values.firstOrNull() }
        val beginDateStringValue = exchangeBalance["beginDate"] as String?
        val endDateStringValue = exchangeBalance["endDate"] as String?
        val beginDate =
            beginDateStringValue?.let { Utils2.parseDate(it, EXPIRATION_DATE_PATTERN) }
        // End dates carry a nine-digit fraction of seconds, so begin and end strings need
        // different patterns.
        val endDate =
            endDateStringValue?.let { Utils2.parseDate(it, EXPIRATION_END_DATE_PATTERN) }
        return ExchangeExpiration(
            currency, amount, beginDate, endDate
        )
    }

    companion object {
        const val EXPIRATION_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ssXXX"
        const val EXPIRATION_END_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSSSSSSSSXXX"
    }
}
