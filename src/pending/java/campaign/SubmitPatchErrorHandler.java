package campaign;

import com.lorrovia.sdk.ubform.Logger;

@bk.e_2(
   c = "com.lorrovia.sdk.ubform.sdk.campaign.CampaignSubmissionManager$submitCampaignPatch$1",
   f = "CampaignSubmissionManager.kt",
   l = {},
   m = "invokeSuspend"
)
public final class SubmitPatchErrorHandler extends bk.i_2 implements hk.q_2 {
   public final CampaignSubmissionManager this$0;
   public Throwable p0;

   public SubmitPatchErrorHandler(CampaignSubmissionManager manager, zj.d_2<? super SubmitPatchErrorHandler> continuation) {
      super(3, (zj.d_2) continuation);
      this.this$0 = manager;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ak.a_2 suspended = ak.a_2.COROUTINE_SUSPENDED;
      ba.d0_2.j(result);
      Throwable error = this.p0;
      Logger.Companion logger = Logger.Companion;
      // No SdkException check here; only the localized message is tried.
      String localizedMessage = error.getLocalizedMessage();
      // Logged at info level; the fallback text names this manager's feedbackId.
      logger.logInfo(localizedMessage == null
              ? ik.h_2.j(this.this$0.feedbackId, "Failure submitting a campaign patch for feedbackId ")
              : localizedMessage);
      return vj.p_2.a;
   }

   @Override
   public final Object u(Object collector, Object error, Object continuation) {
      kotlinx.coroutines.flow.e_2 flowCollector = (kotlinx.coroutines.flow.e_2) collector;
      Throwable throwable = (Throwable) error;
      zj.d_2 cont = (zj.d_2) continuation;
      // Each handler keeps the same manager but gets its own p0.
      SubmitPatchErrorHandler handler = new SubmitPatchErrorHandler(this.this$0, cont);
      handler.p0 = throwable;
      return handler.invokeSuspend(vj.p_2.a);
   }
}
