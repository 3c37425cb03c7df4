package com.quanofen.mobile.payee.views.fragments.connected.escape

import kotlin.jvm.internal.Lambda

// Content type for the item at an index of the list.
class EscapeItemsLambda(
    val itemKey: EscapeItemKeyLambda,
    val items: List<Any?>
) : Lambda<Any?>(1), (Int) -> Any? {
    /**
     * Always null, since itemKey ignores its argument; index must be within items.
     */
    override fun invoke(index: Int): Any? = itemKey(items[index])
}
