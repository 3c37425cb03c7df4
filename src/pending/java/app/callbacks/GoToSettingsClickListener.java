package app.callbacks;

import android.content.DialogInterface;

public final class GoToSettingsClickListener implements DialogInterface.OnClickListener {

    public final hk.l_2 callback;

    public GoToSettingsClickListener(hk.l_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Always passes true, whatever button index arrives. The callback cannot tell which button
        // was pressed.
        this.callback.invoke(true);
    }
}
