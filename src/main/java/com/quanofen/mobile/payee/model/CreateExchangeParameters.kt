/*
 * Gson request body for creating an exchange for a beneficiary.
 */
package com.quanofen.mobile.payee.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
data class CreateExchangeParameters (
        @Expose
        @SerializedName(value = "number")
        var number: String,

        @Expose
        @SerializedName(value = "beneficiaryId")
        var beneficiaryId: String,

        @Expose
        @SerializedName(value = "amount")
        var amount: Amount,

        @Expose
        @SerializedName(value = "redirectUrls")
        var redirectUrls: RedirectUrls = RedirectUrls(),

        @Expose
        @SerializedName(value = "clientId")
        var clientId: Int? = null,

        @Expose
        @SerializedName(value = "productionYears")
        var productionYears: Array<Int?>)
