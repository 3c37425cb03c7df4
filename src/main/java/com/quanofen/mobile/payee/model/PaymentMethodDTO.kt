package com.quanofen.mobile.payee.model

import com.google.gson.annotations.SerializedName as c_2
/**
 * tspdMode is null unless set.
 */
data class PaymentMethodDTO(
    @c_2("tspdMode")
    var tspdMode: String? = null,
)
