/*
 * Keeps the state of a suspended getTargetingOptions call in CampaignService, namely the service,
 * the options list and an iterator over them, so the call can resume after a suspension.
 * invokeSuspend stores the resumed result and re-enters getTargetingOptions with this same object.
 */
package campaign;

import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.lorrovia.sdk.ubform.sdk.campaign.CampaignService",
   f = "CampaignService.kt",
   l = {137},
   m = "getTargetingOptions"
)
public final class TargetingOptionsContinuation extends ContinuationImpl {

   public CampaignService service;
   public List options;
   public Iterator iterator;
   public Object result;
   // Records which suspension point the call reached.
   public int label;
   public final CampaignService outer;

   public TargetingOptionsContinuation(CampaignService outer, Continuation<? super TargetingOptionsContinuation> completion) {
      super((Continuation<Object>) completion);
      this.outer = outer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks this call as a resume, so getTargetingOptions reuses this
      // object and its saved fields instead of starting fresh.
      this.label |= Integer.MIN_VALUE;
      return this.outer.getTargetingOptions(null, this);
   }
}
