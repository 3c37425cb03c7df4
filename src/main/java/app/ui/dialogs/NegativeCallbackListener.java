/*
 * Runs one callback on every click; a null callback fails at the check with its parameter name
 * instead of at the call.
 */
package app.ui.dialogs;

import android.content.DialogInterface;


public final class NegativeCallbackListener implements DialogInterface.OnClickListener {
    public final kotlin.jvm.functions.Function0 callback;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$callbackNegative");
        callback.invoke();
    }

    public NegativeCallbackListener(kotlin.jvm.functions.Function0 nullableNegativeButton) {
        this.callback = nullableNegativeButton;
    }
}
