/*
 * Holds one secret question, defaulting to id -1 and empty text.
 */
package com.quanofen.mobile.payee.model

import com.google.gson.annotations.SerializedName

class SecretQuestionDTO(

    @SerializedName("id")
    val id: Long = -1,

    @SerializedName("text")
    val text: String = ""
)
