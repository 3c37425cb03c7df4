/*
 * Gson model of one endowment entry with its years, amount, financier and optional beneficiary
 * order.
 */
package com.quanofen.mobile.payee.model

import com.google.gson.annotations.SerializedName
/**
 * Every parameter defaults to null, so Kotlin emits a no-arg constructor for Gson, and absent JSON
 * keys stay null.
 */
data class EndowmentItem(
        @SerializedName("id") val id: Long? = null,
        @SerializedName("ofa") val ofa: String? = null,
        @SerializedName("productionYear") val productionYear: Int? = null,
        @SerializedName("validityYear") val validityYear: Int? = null,
        @SerializedName("amount") val amount: Int? = null,
        @SerializedName("financier") val financier: String? = null,
        @SerializedName("number") val number: String? = null,
        @SerializedName("beneficiaryOrder") val beneficiaryOrder: BeneficiaryOrder? = null
)
