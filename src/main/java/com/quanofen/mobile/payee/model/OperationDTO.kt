/*
 * Gson model of one operation, with a whole-number amount and id, a state, a type and a creation
 * date.
 */
package com.quanofen.mobile.payee.model

import java.util.Date
import com.google.gson.annotations.SerializedName
/**
 * The JSON key source is read into store; every field defaults to null when absent.
 */
data class OperationDTO(
    @SerializedName("amount")
    val amount: Int? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("state")
    val state: OperationStates? = null,
    @SerializedName("source")
    val store: String? = null,
    @SerializedName("creationDate")
    val creationDate: Date? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("sourceId")
    val sourceId: String? = null
)
