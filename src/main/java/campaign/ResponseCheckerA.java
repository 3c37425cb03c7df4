/*
 * Accepts a ServiceResponse and ignores it: invoke only checks that the argument is not null and
 * returns Unit.
 */
package campaign;

import http.ServiceResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResponseCheckerA extends Lambda implements Function1 {
   /**
    * One shared instance serves every caller because the object holds no state.
    */
   public static final ResponseCheckerA INSTANCE = new ResponseCheckerA();

   @Override
   public final Object invoke(Object value) {
      ServiceResponse it = (ServiceResponse)value;
      Intrinsics.checkNotNullParameter(it, "");
      return Unit.INSTANCE;
   }

   public ResponseCheckerA() {
      super(1);
   }
}
