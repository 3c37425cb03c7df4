/*
 * Resumption state for CampaignStore.updateDefaultEventsInDb. invokeSuspend records the resumed
 * value and ORs Integer.MIN_VALUE into label, so 0 becomes -2147483648. It then calls that method
 * again with this object and a null list.
 */
package campaign;

import java.util.List;

@bk.e_2(
   c = "com.lorrovia.sdk.ubform.sdk.campaign.CampaignStore",
   f = "CampaignStore.kt",
   l = {100, 100},
   m = "updateDefaultEventsInDb"
)
public final class UpdateDefaultEventsContinuation extends bk.c_2 {
   public List L$0;
   public int label;
   public Object result;
   public final CampaignStore this$0;

   public UpdateDefaultEventsContinuation(CampaignStore store, zj.d_2<? super UpdateDefaultEventsContinuation> continuation) {
      super((zj.d_2) continuation);
      this.this$0 = store;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return CampaignStore.updateDefaultEventsInDb(this.this$0, (List) null, this);
   }
}
