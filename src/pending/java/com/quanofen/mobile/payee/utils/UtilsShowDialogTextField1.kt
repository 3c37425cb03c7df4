/*
 * Shows a non-cancelable dialog with a one-line text field prefilled with initialText. The
 * positive button hands inputCallback and the field to InputClickListener. The negative button
 * gets a DismissClickListener.
 */
package com.quanofen.mobile.payee.utils

import android.text.InputType
import android.widget.EditText
import callbacks.InputCallback
import com.quanofen.mobile.payee.views.activities.EnrollmentActivity
import dialog.MaterialDialogBuilder
import app.talviria.DismissClickListener
import listeners.InputClickListener

internal class UtilsShowDialogTextField1(
    val activity: EnrollmentActivity,
    val initialText: String,
    val title: String,
    val positiveText: String,
    val negativeText: String,
    val inputCallback: InputCallback,
) {
    operator fun invoke() {
        val alertDialog = MaterialDialogBuilder(activity).apply {
            // The EditText is created inside apply so the same instance goes to both setView and
            // the positive button's listener.
            val input = EditText(activity)
            input.inputType = InputType.TYPE_CLASS_TEXT
            input.setText(initialText)
            setView(input)
            setTitle(title)
            setCancelable(false)
            setPositiveButton(positiveText, InputClickListener(inputCallback, input))
            setNegativeButton(negativeText, DismissClickListener(0))
        }.create()

        alertDialog.show()
    }
}
