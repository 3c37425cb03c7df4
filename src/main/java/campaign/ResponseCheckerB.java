/*
 * Accepts a ServiceResponse and does nothing with it; invoke throws only if the argument is null,
 * and otherwise returns Unit.
 */
package campaign;

import http.ServiceResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResponseCheckerB extends Lambda implements Function1 {
   /**
    * Stateless, so the single INSTANCE can be reused everywhere.
    */
   public static final ResponseCheckerB INSTANCE = new ResponseCheckerB();

   @Override
   public final Object invoke(Object value) {
      ServiceResponse it = (ServiceResponse)value;
      Intrinsics.checkNotNullParameter(it, "");
      return Unit.INSTANCE;
   }

   public ResponseCheckerB() {
      super(1);
   }
}
