package app.ui.dialogs;

import android.content.DialogInterface;

import callbacks.NegativeButtonAction;

/**
 * Runs the stored callback on every click. Which button was pressed (i) is ignored.
 */
public final class NegativeCallbackListener implements DialogInterface.OnClickListener {
    public final hk.a_2 callback;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        hk.a_2 nullableNegativeButton = this.callback;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nullableNegativeButton, "$callbackNegative");
        nullableNegativeButton.invoke();
    }

    public NegativeCallbackListener(NegativeButtonAction nullableNegativeButton) {
        this.callback = nullableNegativeButton;
    }
}
