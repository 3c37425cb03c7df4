/*
 * A zero-argument Kotlin function object bound to one activity; each invoke returns that
 * activity's ViewModelStore.
 */
package app.callbacks;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ComponentActivityViewModelStoreGetter extends Lambda implements Function0 {
   public final ComponentActivity activity;

   public ComponentActivityViewModelStoreGetter(ComponentActivity componentActivity) {
      super(0);
      activity = componentActivity;
   }

   @Override
   public final Object invoke() {
      final ViewModelStore value = activity.getViewModelStore();
      // A null store fails here with an exception instead of reaching the caller.
      Intrinsics.checkNotNullExpressionValue(value, "viewModelStore");
      return value;
   }
}
