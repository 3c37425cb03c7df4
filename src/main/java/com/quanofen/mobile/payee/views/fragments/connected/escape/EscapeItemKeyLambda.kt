package com.quanofen.mobile.payee.views.fragments.connected.escape

import kotlin.jvm.internal.Lambda

// Default content type of the escape list items: always null.
object EscapeItemKeyLambda : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Every item gets the same null content type, whatever its value.
     */
    override fun invoke(item: Any?): Any? = null
}
