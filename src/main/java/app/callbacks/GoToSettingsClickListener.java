/*
 * Dialog button listener that calls its callback with true for any button press. It does not
 * cancel or dismiss the dialog itself.
 */
package app.callbacks;

import android.content.DialogInterface;

public final class GoToSettingsClickListener implements DialogInterface.OnClickListener {

    public final kotlin.jvm.functions.Function1 callback;

    public GoToSettingsClickListener(kotlin.jvm.functions.Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.callback.invoke(true);
    }
}
