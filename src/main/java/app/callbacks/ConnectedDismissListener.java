package app.callbacks;

import android.content.DialogInterface;

public final class ConnectedDismissListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Only the dialog is acted on.
        // Cancels the dialog for any button, because the which index is never read.
        dialogInterface.cancel();
    }
}
