/*
 * A dialog button listener that finishes the held FcConnectionActivity when any button of the
 * dialog is clicked, closing the whole screen rather than just the dialog.
 */
package app.callbacks;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

import com.quanofen.mobile.payee.views.activities.FcConnectionActivity;

public final class FcConnectionCloseListener implements DialogInterface.OnClickListener {

    public final FcConnectionActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    public FcConnectionCloseListener(FcConnectionActivity fcConnectionActivity) {
        this.activity = fcConnectionActivity;
    }
}
