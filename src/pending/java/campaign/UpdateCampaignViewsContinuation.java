/*
 * Sends one views update for a campaign. invokeSuspend builds a JSON body mapping the service's
 * viewsKey to 1 and gets a request for the campaign id from createPatchRequest. It then passes the
 * client's response flow on, together with ViewsPatchMapper and a ViewsPatchCallback for that
 * request.
 */
package campaign;

import http.ServiceRequest;

import java.util.Map;

import kotlinx.coroutines.flow.p0_2;

import org.json.JSONObject;

@bk.e_2(
   c = "com.lorrovia.sdk.ubform.sdk.campaign.CampaignStore$updateCampaignViews$1",
   f = "CampaignStore.kt",
   l = {},
   m = "invokeSuspend"
)
public final class UpdateCampaignViewsContinuation extends bk.i_2 implements hk.p_2 {
   public final String $campaignId;
   public final CampaignStore this$0;

   public UpdateCampaignViewsContinuation(CampaignStore store, String campaignId, zj.d_2<? super UpdateCampaignViewsContinuation> continuation) {
      super(2, (zj.d_2) continuation);
      this.this$0 = store;
      this.$campaignId = campaignId;
   }

   @Override
   public final zj.d_2<vj.p_2> create(Object value, zj.d_2<?> continuation) {
      // Each call yields a new instance holding the same store and campaign id; the value argument
      // is not stored.
      return (zj.d_2<vj.p_2>) (zj.d_2) new UpdateCampaignViewsContinuation(this.this$0, this.$campaignId, (zj.d_2) continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ak.a_2 suspended = ak.a_2.COROUTINE_SUSPENDED;
      ba.d0_2.j(result);
      CampaignService service = this.this$0.service;
      // getClass() throws NullPointerException here if the store's service is null, before any
      // request is built.
      service.getClass();
      String campaignId = this.$campaignId;
      ik.h_2.f(campaignId, "campaignId");
      // The body always carries 1, whatever integer reached invoke.
      Integer views = 1;
      String viewsKey = service.viewsKey;
      Map body = j9.a_2.P(new vj.i_2<>(viewsKey, views));
      JSONObject jsonBody = new JSONObject(body);
      ServiceRequest request = service.requestFactory.createPatchRequest(campaignId, jsonBody);
      p0_2 responseFlow = ba.i0_2.l(service.client, request);
      ViewsPatchCallback callback = new ViewsPatchCallback(request);
      return ba.i0_2.u(responseFlow, ViewsPatchMapper.INSTANCE, callback);
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      int intValue = ((Number) value).intValue();
      zj.d_2 cont = (zj.d_2) continuation;
      return ((UpdateCampaignViewsContinuation) (Object) create(Integer.valueOf(intValue), cont)).invokeSuspend(vj.p_2.a);
   }
}
