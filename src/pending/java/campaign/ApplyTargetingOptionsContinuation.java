/*
 * Resumption state for CampaignStore.applyTargetingOptions. invokeSuspend keeps the resumed value
 * and sets the sign bit of label while keeping its lower bits, so label 1 becomes -2147483647. It
 * then re-enters that method with this object and a null list.
 */
package campaign;

import java.util.List;

@bk.e_2(
   c = "com.lorrovia.sdk.ubform.sdk.campaign.CampaignStore",
   f = "CampaignStore.kt",
   l = {63},
   m = "applyTargetingOptions"
)
public final class ApplyTargetingOptionsContinuation extends bk.c_2 {
   public CampaignStore L$0;
   public List L$1;
   public int label;
   public Object result;
   public final CampaignStore this$0;

   public ApplyTargetingOptionsContinuation(CampaignStore store, zj.d_2<? super ApplyTargetingOptionsContinuation> continuation) {
      super((zj.d_2) continuation);
      this.this$0 = store;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return CampaignStore.applyTargetingOptions(this.this$0, (List) null, this);
   }
}
