package com.quanofen.mobile.payee.model

import com.google.gson.annotations.SerializedName as c_2
/**
 * status and code are read from separate keys and may differ.
 */
data class ErrorBody (
        @c_2(value = "status")
        val status: Int,

        @c_2(value = "path")
        val path: String,

        @c_2(value = "code")
        val code: Int,

        @c_2(value = "message")
        val message: String
)
