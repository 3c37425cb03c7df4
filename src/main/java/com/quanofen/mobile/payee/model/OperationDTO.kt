package com.quanofen.mobile.payee.model

import java.util.Date
import com.google.gson.annotations.SerializedName as c_2
/**
 * store is read from the "source" key, not "store"; amount is an Int here.
 */
data class OperationDTO(
    @c_2("amount")
    val amount: Int? = null,
    @c_2("id")
    val id: Int? = null,
    @c_2("state")
    val state: OperationStates? = null,
    @c_2("source")
    val store: String? = null,
    @c_2("creationDate")
    val creationDate: Date? = null,
    @c_2("type")
    val type: String? = null,
    @c_2("sourceId")
    val sourceId: String? = null
)
