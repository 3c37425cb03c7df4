/*
 * Carries answers keyed by Long identifiers, which Gson writes under the answersMap key.
 */
package com.quanofen.mobile.payee.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
data class UnlockAnswersDTO(

    @Expose
    @SerializedName("answersMap")
    val answersMap: Map<Long, String>,
)
