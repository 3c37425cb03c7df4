/*
 * A zero-argument Kotlin function object bound to one activity; each invoke reads and returns that
 * activity's default ViewModel creation extras, unchanged.
 */
package app.callbacks;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ComponentActivityRetainedGetter extends Lambda implements Function0 {
   public final ComponentActivity activity;

   public ComponentActivityRetainedGetter(ComponentActivity componentActivity) {
      super(0);
      activity = componentActivity;
   }

   @Override
   public final Object invoke() {
      return activity.getDefaultViewModelCreationExtras();
   }
}
