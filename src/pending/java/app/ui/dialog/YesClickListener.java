package app.ui.dialog;

import android.content.DialogInterface;

import hk.l_2;

public final class YesClickListener implements DialogInterface.OnClickListener {
    public final l_2 callback;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Always reports true; dialog and which are ignored.
        this.callback.invoke(true);
    }

    public YesClickListener(l_2 callback) {
        this.callback = callback;
    }
}
