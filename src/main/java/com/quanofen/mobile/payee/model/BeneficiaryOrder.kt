package com.quanofen.mobile.payee.model

import com.google.gson.annotations.SerializedName
/**
 * The order behind an endowment (EndowmentItem.beneficiaryOrder); phone stays null when absent.
 */
data class BeneficiaryOrder(
    @SerializedName("phone")
    var phone: String? = null
)
