package app.timer

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import app.payee.backend.TaResultCode
import com.google.android.material.snackbar.Snackbar
import fr.ancv.beneficiaire.R

/** The messages and small checks the screens share. */
object SnackbarHelper {

    /** The SDK code shown in the error messages ("… (code %s)"); null without a result. */
    @JvmStatic
    fun errorCode(result: TaResultCode?): String? = result?.codeError

    /** The new PIN and its confirmation hold the same digits in the same order. */
    @JvmStatic
    fun pinsMatch(first: List<Int>?, second: List<Int>?): Boolean = first == second

    /**
     * Shows message in a snackbar on anchor (a view, or the screen of an activity or context)
     * until its button is pressed; the button then runs onDismiss.
     */
    @JvmStatic
    @JvmOverloads
    fun showSnackbar(
        context: Context,
        message: String,
        anchor: Any,
        buttonText: Int = R.string.generic_button_close,
        icon: Int? = null,
        onDismiss: (() -> Unit)? = null
    ) {
        val view = rootView(anchor) ?: rootView(context) ?: return
        val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE)
        snackbar.setAction(buttonText) { onDismiss?.invoke() }
        if (icon != null) {
            val text = snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
            text?.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
        }
        snackbar.show()
    }

    /** Asks title / body with yes and no; onResult gets the answer (false when cancelled). */
    @JvmStatic
    fun showConfirmationDialog(
        context: Context,
        body: String,
        lifecycleOwner: LifecycleOwner,
        title: String,
        onResult: (Boolean) -> Unit
    ) {
        val dialog = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(body)
            .setPositiveButton(R.string.generic_yes) { _, _ -> onResult(true) }
            .setNegativeButton(R.string.generic_no) { _, _ -> onResult(false) }
            .setOnCancelListener { onResult(false) }
            .create()
        // The dialog goes with the screen that asked.
        lifecycleOwner.lifecycle.addObserver(object : androidx.lifecycle.DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                dialog.dismiss()
            }
        })
        dialog.show()
    }

    private fun rootView(anchor: Any?): View? = when (anchor) {
        is View -> anchor
        is Activity -> anchor.findViewById(android.R.id.content)
        is ContextWrapper -> rootView(anchor.baseContext.takeIf { it !== anchor })
        else -> null
    }
}
