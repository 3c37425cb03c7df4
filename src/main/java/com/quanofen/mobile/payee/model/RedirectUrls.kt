/*
 * Holds return and cancel URLs, each with a fixed default; @Expose keeps both in output from Gson
 * builders that serialize only exposed fields.
 */
package com.quanofen.mobile.payee.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RedirectUrls(
    @Expose
    @SerializedName("returnUrl")
    var returnUrl: String = "https://return",
    @Expose
    @SerializedName("cancelUrl")
    var cancelUrl: String = "https://cancel"
){
    override fun toString(): String {
        return "RedirectUrls(returnUrl=$returnUrl, cancelUrl=$cancelUrl)"
    }
}
