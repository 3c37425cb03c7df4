/*
 * Gson fills these fields from the JSON keys named in each annotation; expirationDate alone has no
 * default.
 */
package com.quanofen.mobile.payee.model

import com.google.gson.annotations.SerializedName
import java.util.Date

data class PaymentTransactionDTO(
    @SerializedName("number")
    val number: String?= null,
    @SerializedName("createdDate")
    val createdDate: Date?= null,
    @SerializedName("expirationDate")
    val expirationDate: Date
)
