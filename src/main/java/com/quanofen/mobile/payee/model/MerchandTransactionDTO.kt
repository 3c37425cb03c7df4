/*
 * Gson-mapped holder for a transaction's point of sale name, null by default.
 */
package com.quanofen.mobile.payee.model

import com.google.gson.annotations.SerializedName
data class MerchandTransactionDTO(
    @SerializedName("pointOfSaleName")
    var pointOfSaleName: String? = null
)
