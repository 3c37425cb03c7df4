package com.quanofen.mobile.payee.model

import com.google.gson.annotations.SerializedName as c_2
/**
 * The order behind an endowment (EndowmentItem.beneficiaryOrder); phone stays null when absent.
 */
data class BeneficiaryOrder(
    @c_2("phone")
    var phone: String? = null
)
