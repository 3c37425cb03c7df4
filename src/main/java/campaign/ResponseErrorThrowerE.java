/*
 * Reports a failed request: invoke throws a UbRequestResponseException holding both the
 * PatchCampaignRequest stored at construction and the ServiceResponse passed in.
 */
package campaign;

import ub.errors.UbException;
import http.PatchCampaignRequest;
import http.ServiceResponse;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResponseErrorThrowerE extends Lambda implements Function1 {

   /**
    * The same request object is shared by every exception thrown from this instance.
    */
   public final PatchCampaignRequest request;

   @Override
   public final Object invoke(Object value) {
      ServiceResponse response = (ServiceResponse)value;
      Intrinsics.checkNotNullParameter(response, "response");
      // Control never reaches a return; the leading throw exists only to satisfy the compiler.
      throw sneakyThrow(new UbException.UbRequestResponseException(this.request, response));
   }

   public ResponseErrorThrowerE(PatchCampaignRequest request) {
      super(1);
      this.request = request;
   }

   // rethrows a checked exception without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
