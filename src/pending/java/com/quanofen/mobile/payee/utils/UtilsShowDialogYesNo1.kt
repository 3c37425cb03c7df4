/*
 * Shows a yes/no dialog by passing to Utils.showDialogYesNo, with the button labels taken from the
 * context's generic yes and no strings.
 */
package com.quanofen.mobile.payee.utils

import android.content.Context
import resources.StringResources

internal class UtilsShowDialogYesNo1(
    val title: String,
    val message: String,
    val context: Context,
    val callback: fb.c_2,
) {
    operator fun invoke() {
        Utils.showDialogYesNo(
                title,
                message,
                context,
                context.getString(StringResources.generic_yes),
                context.getString(StringResources.generic_no),
                callback)
    }
}
