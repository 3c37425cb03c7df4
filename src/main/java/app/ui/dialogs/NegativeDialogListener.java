/*
 * Kind 0 runs target as a callback. Any other kind treats target as the report activity, cancels
 * the dialog and finishes that activity. Cancelling, unlike dismissing, also fires the dialog's
 * cancel listener.
 */
package app.ui.dialogs;

import android.app.Activity;
import android.content.DialogInterface;

import com.quanofen.mobile.payee.views.activities.ANCVReportActivity;

public final class NegativeDialogListener implements DialogInterface.OnClickListener {
    // Selects which click action runs
    public final int kind;
    public final Object target;

    public NegativeDialogListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                kotlin.jvm.functions.Function0 nullableNegativeButton = (kotlin.jvm.functions.Function0) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nullableNegativeButton, "$callbackNegative");
                nullableNegativeButton.invoke();
                return;
            default:
                Activity ancvReportActivity = (ANCVReportActivity) this.target;
                dialogInterface.cancel();
                ancvReportActivity.finish();
                return;
        }
    }
}
