/*
 * Wraps a pre-transaction with its minimum amount, available balance and an adjustment-screen
 * flag; the flag defaults to false, the rest to null.
 */
package com.quanofen.mobile.payee.model

import com.google.gson.annotations.SerializedName

data class PreTransactionResponseDTO(
    @SerializedName("preTransaction")
    var preTransaction: PreTransactionDTO? = null,
    @SerializedName("minimumAmount")
    var minimumAmount: Double? = null,
    @SerializedName("availableBalance")
    var availableBalance: Double? = null,
    @SerializedName("displayAdjustmentScreen")
    var displayAdjustmentScreen: Boolean? =false
) {
    /**
     * Prints the nested pre-transaction through its own toString, so the whole tree shows on one
     * line.
     */
    override fun toString(): String {
        return "PreTransactionResponseDTO(" +
                "preTransaction=$preTransaction, " +
                "minimumAmount=$minimumAmount, " +
                "availableBalance=$availableBalance, " +
                "displayAdjustmentScreen=$displayAdjustmentScreen)"
    }
}
