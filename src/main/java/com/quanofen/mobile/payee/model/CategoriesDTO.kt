/*
 * Gson category model whose optional wordingMap unfolds into child categories.
 */
package com.quanofen.mobile.payee.model

import com.google.gson.annotations.SerializedName
data class CategoriesDTO(
        @SerializedName("code") val code: String,
        @SerializedName("label") val label: String,
        @SerializedName("wordingMap") private val wordingMap: Map<String,String>? = null) {

    @Suppress("unused")
    val subCategories: List<CategoriesDTO> get() {
        return wordingMap?.let {
            it.map { entry -> CategoriesDTO(entry.key,entry.value) }
        } ?: emptyList()
    }
}
