/*
 * Negative-button dialog listener that only cancels the dialog and invokes no callback.
 */
package app.ui.dialog;

import android.content.DialogInterface;

public final class NoClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
