package com.quanofen.mobile.payee.model

import com.google.gson.annotations.SerializedName

/** One opt-in of a beneficiary, with the beneficiary's consent to it. */
data class BeneficiaryOptInsDTO(
    @SerializedName("id")
    val id: Long,
    @SerializedName("consent")
    val consent: Boolean?,
    @SerializedName("optIn")
    val optIn: OptInDTO
)
