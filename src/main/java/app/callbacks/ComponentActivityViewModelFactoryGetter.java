/*
 * A zero-argument Kotlin function object bound to one activity that returns its default
 * ViewModelProvider.Factory when invoked, so a caller can fetch the factory lazily.
 */
package app.callbacks;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ComponentActivityViewModelFactoryGetter extends Lambda implements Function0 {
   public final ComponentActivity activity;

   public ComponentActivityViewModelFactoryGetter(ComponentActivity componentActivity) {
      super(0);
      activity = componentActivity;
   }

   @Override
   public final Object invoke() {
      final ViewModelProvider.Factory value = activity.getDefaultViewModelProviderFactory();
      // A null factory fails here with an exception instead of being handed to the caller.
      Intrinsics.checkNotNullExpressionValue(value, "defaultViewModelProviderFactory");
      return value;
   }
}
