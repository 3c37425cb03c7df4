/*
 * A one-argument callback for ConnectedActivity: on true it opens PasswordModifyActivity and then
 * clears the connected view model's shouldModifyPassword flag; on false it does nothing.
 */
package app.callbacks;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.quanofen.mobile.payee.views.activities.ConnectedActivity;
import com.quanofen.mobile.payee.views.activities.PasswordModifyActivity;

public final class PasswordModifyNavigator extends Lambda implements Function1 {
   public final ConnectedActivity activity;

   public PasswordModifyNavigator(ConnectedActivity connectedActivity) {
      super(1);
      activity = connectedActivity;
   }

   @Override
   public final Object invoke(Object obj) {
      // A null or non-Boolean argument throws here.
      if (((Boolean) obj).booleanValue()) {
         activity.startActivity(new Intent(activity, PasswordModifyActivity.class));
         activity.getConnectedViewModel().shouldModifyPassword = false;
      }
      return Unit.INSTANCE;
   }
}
