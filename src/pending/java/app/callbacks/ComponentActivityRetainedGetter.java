package app.callbacks;

import androidx.activity.ComponentActivity;

import app.functions.NoArgFunction;
import app.runtime.LambdaBase;

/**
 * Supplier that calls the activity each time it is invoked. Nothing is cached.
 */
public final class ComponentActivityRetainedGetter extends LambdaBase implements NoArgFunction {
   public final ComponentActivity activity;

   public ComponentActivityRetainedGetter(ComponentActivity componentActivity) {
      super(0);
      activity = componentActivity;
   }

   @Override
   public final Object invoke() {
      return activity.g();
   }
}
