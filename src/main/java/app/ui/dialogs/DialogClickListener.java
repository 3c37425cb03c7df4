package app.ui.dialogs;

import android.app.Activity;
import android.content.DialogInterface;

import com.talnora.logreport.ReportActivity;

/**
 * Kind 0 runs target as a callback. Any other kind requires target to be an activity, or the
 * cast throws.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    // Selects which click action runs
    public final int kind;
    public final Object target;

    public DialogClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                kotlin.jvm.functions.Function0 nullablePositiveButton = (kotlin.jvm.functions.Function0) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nullablePositiveButton, "$callbackPositive");
                nullablePositiveButton.invoke();
                return;
            default:
                Activity activity = (Activity) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // The dialog is dismissed before its activity finishes.
                dialogInterface.dismiss();
                activity.finish();
                return;
        }
    }
}
