package com.quanofen.mobile.payee.model

import com.google.gson.annotations.SerializedName as c_2
/**
 * Every field is nullable with a null default, so callers must handle any value being absent,
 * including id and amount.
 */
data class EndowmentItem(
        @c_2("id") val id: Long? = null,
        @c_2("ofa") val ofa: String? = null,
        @c_2("productionYear") val productionYear: Int? = null,
        @c_2("validityYear") val validityYear: Int? = null,
        @c_2("amount") val amount: Int? = null,
        @c_2("financier") val financier: String? = null,
        @c_2("number") val number: String? = null,
        @c_2("beneficiaryOrder") val beneficiaryOrder: BeneficiaryOrder? = null
)
