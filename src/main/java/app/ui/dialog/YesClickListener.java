/*
 * Positive-button dialog listener that passes true to its callback. It does not dismiss the dialog
 * itself; AlertDialog's button handling does that after the click.
 */
package app.ui.dialog;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;

public final class YesClickListener implements DialogInterface.OnClickListener {
    public final Function1 callback;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.callback.invoke(true);
    }

    public YesClickListener(Function1 callback) {
        this.callback = callback;
    }
}
