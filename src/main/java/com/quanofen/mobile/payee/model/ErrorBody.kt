/*
 * Gson shape of an error response carrying status, path, code and message.
 */
package com.quanofen.mobile.payee.model

import com.google.gson.annotations.SerializedName
data class ErrorBody (
        @SerializedName(value = "status")
        val status: Int,

        @SerializedName(value = "path")
        val path: String,

        @SerializedName(value = "code")
        val code: Int,

        @SerializedName(value = "message")
        val message: String
)
