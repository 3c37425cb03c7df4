package com.quanofen.mobile.payee.model

import com.google.gson.annotations.SerializedName as c_2
/**
 * pointOfSaleName stays null when the field is absent.
 */
data class MerchandTransactionDTO(
    @c_2("pointOfSaleName")
    var pointOfSaleName: String? = null
)
