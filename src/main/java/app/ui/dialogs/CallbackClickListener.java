/*
 * Runs the stored callback on every click, whichever dialog or button reported it.
 */
package app.ui.dialogs;

import android.content.DialogInterface;

public final class CallbackClickListener implements DialogInterface.OnClickListener {
    public final kotlin.jvm.functions.Function0 callback;

    public CallbackClickListener(kotlin.jvm.functions.Function0 nullableCallback) {
        this.callback = nullableCallback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.callback.invoke();
    }
}
