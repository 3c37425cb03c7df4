/*
 * Holds only the state string of a pre-transaction status reply, null when the key is absent.
 */
package com.quanofen.mobile.payee.model

import com.google.gson.annotations.SerializedName

data class PreTransactionStateResponseDTO(
    @SerializedName("state")
    var state: String? = null
){
    override fun toString(): String
    {
        return "PreTransactionStateResponseDTO(state=$state)"
    }
}
