/*
 * Gson-mapped debug menu node with an id, a title that defaults to empty, and its child items;
 * @Keep stops code shrinking from removing it.
 */
package com.quanofen.mobile.payee.views.adapters.debug

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import debugmenu.DebugMenuNode

@Keep
data class DebugMenuCategory(
    @SerializedName("id") override var id: Int,
    @SerializedName("title") override var title: String = "",
    @SerializedName("items") var items: List<DebugMenuItem>,
) : DebugMenuNode
