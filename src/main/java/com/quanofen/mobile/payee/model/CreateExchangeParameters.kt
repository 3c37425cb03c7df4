package com.quanofen.mobile.payee.model

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2
/**
 * productionYears is an Array, so the generated equals and hashCode compare it by reference, not
 * by contents.
 */
data class CreateExchangeParameters (
        @a_2
        @c_2(value = "number")
        var number: String,

        @a_2
        @c_2(value = "beneficiaryId")
        var beneficiaryId: String,

        @a_2
        @c_2(value = "amount")
        var amount: Amount,

        @a_2
        @c_2(value = "redirectUrls")
        var redirectUrls: RedirectUrls = RedirectUrls(),

        @a_2
        @c_2(value = "clientId")
        var clientId: Int? = null,

        @a_2
        @c_2(value = "productionYears")
        var productionYears: Array<Int?>)
