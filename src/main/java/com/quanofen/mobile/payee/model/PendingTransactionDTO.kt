/*
 * Holds a pending transaction's two optional identifiers and its required payer, read from the
 * annotated JSON keys.
 */
package com.quanofen.mobile.payee.model

import com.google.gson.annotations.SerializedName

data class PendingTransactionDTO(
    @SerializedName("taOobmiTransactionId")
    val taOobmiTransactionId: String? = null,
    @SerializedName("taOobvrTransactionId")
    val taOobvrTransactionId: String? = null,
    @SerializedName("payer")
    val payer: PayerDTO
)
