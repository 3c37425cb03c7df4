/*
 * Builds and shows a non-cancelable dialog with a message and a title. The positive button passes
 * callback through NegativeClickListener, and the negative button gets only a
 * DismissClickListener.
 */
package com.quanofen.mobile.payee.utils

import android.content.Context
import dialog.MaterialDialogBuilder
import app.talviria.DismissClickListener
import listeners.NegativeClickListener

internal class UtilsShowDialogYesNo2(
    val context: Context,
    val message: String,
    val positiveText: String,
    val negativeText: String,
    val title: String,
    val callback: fb.c_2,
) {
    operator fun invoke() {
        MaterialDialogBuilder(context).apply {
            setMessage(message)
            setCancelable(false)
            setPositiveButton(positiveText, NegativeClickListener(0, callback))
            setNegativeButton(negativeText, DismissClickListener(1))
        }.create().apply {
            // The title is set on the created dialog, not on the builder, right before it is
            // shown.
            setTitle(title)
            show()
        }
    }
}
