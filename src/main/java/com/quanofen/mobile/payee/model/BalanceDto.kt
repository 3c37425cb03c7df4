/*
 * Gson-mapped balance payload that converts to the domain Balance keyed by integers; only
 * availableBalance carries over, and exchangeBalance is left out.
 */
package com.quanofen.mobile.payee.model

import android.util.SparseLongArray
import com.quanofen.mobile.payee.model.domain.Balance
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BalanceDto (
    @SerializedName("availableBalance")
    @Expose
    var availableBalance : HashMap<String,Long>?= null,

    @SerializedName("exchangeBalance")
    @Expose
    var exchangeBalance: ExchangeExpirationDTO? = null
){

    fun transformToBalance() =  Balance(SparseLongArray().apply {
        // Keys that don't parse as Int are skipped, so {"12":500,"x":3} yields {12→500}; a null
        // map gives an empty array.
        availableBalance?.entries?.forEach { entry ->
            entry.key.toIntOrNull()?.let { put(it,entry.value) }
        }
    })
}
