package com.quanofen.mobile.payee.model

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2
/**
 * Answers are keyed by Long; a repeated key keeps only one answer.
 */
data class UnlockAnswersDTO(

    @a_2
    @c_2("answersMap")
    val answersMap: Map<Long, String>,
)
