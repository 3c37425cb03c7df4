/*
 * A dialog button listener that dismisses its dialog on any button click and does nothing else.
 */
package app.callbacks;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;


public final class SecretsFormDismissListener implements DialogInterface.OnClickListener {
   @Override
   public final void onClick(DialogInterface dialogInterface, int which) {
      Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
      dialogInterface.dismiss();
   }
}
