/*
 * A dialog button listener that only dismisses the dialog it was clicked in, whichever button was
 * pressed.
 */
package app.callbacks;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;


public final class DialogDismissListener implements DialogInterface.OnClickListener {
   @Override
   public final void onClick(DialogInterface dialogInterface, int which) {
      Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
      dialogInterface.dismiss();
   }
}
