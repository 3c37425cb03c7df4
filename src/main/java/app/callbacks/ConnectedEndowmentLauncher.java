/*
 * A one-argument Kotlin callback that opens EndowmentActivity from the held ConnectedActivity when
 * it receives true, and does nothing on false.
 */
package app.callbacks;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.quanofen.mobile.payee.views.activities.ConnectedActivity;
import com.quanofen.mobile.payee.views.activities.EndowmentActivity;

public final class ConnectedEndowmentLauncher extends Lambda implements Function1 {
   public final ConnectedActivity activity;

   public ConnectedEndowmentLauncher(ConnectedActivity connectedActivity) {
      super(1);
      activity = connectedActivity;
   }

   @Override
   public final Object invoke(Object obj) {
      // The argument must be a non-null Boolean; anything else throws on the cast or the unboxing.
      if (((Boolean) obj).booleanValue()) {
         final Intent intent = new Intent(activity, EndowmentActivity.class);
         activity.startActivity(intent);
      }
      return Unit.INSTANCE;
   }
}
