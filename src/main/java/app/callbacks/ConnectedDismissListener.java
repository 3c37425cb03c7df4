package app.callbacks;

import android.content.DialogInterface;
import com.quanofen.mobile.payee.views.activities.ConnectedActivity;

public final class ConnectedDismissListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Only the dialog is acted on.
        int initialIndex = ConnectedActivity.INITIAL_INDEX;
        // Cancels the dialog for any button, because the which index is never read.
        dialogInterface.cancel();
    }
}
