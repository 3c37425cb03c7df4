package campaign;

import com.lorrovia.sdk.ubform.Logger;

import errors.SdkException;

@bk.e_2(
   c = "com.lorrovia.sdk.ubform.sdk.campaign.CampaignManager$setCampaignLastShownTime$1",
   f = "CampaignManager.kt",
   l = {},
   m = "invokeSuspend"
)
public final class SetLastShownTimeErrorHandler extends bk.i_2 implements hk.q_2 {
   public Throwable p0;

   public SetLastShownTimeErrorHandler(zj.d_2<? super SetLastShownTimeErrorHandler> continuation) {
      super(3, (zj.d_2) continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ak.a_2 suspended = ak.a_2.COROUTINE_SUSPENDED;
      ba.d0_2.j(result);
      Throwable error = this.p0;
      Logger.Companion logger = Logger.Companion;
      // Message order: SdkException.errorMessage, then the localized message, then the fixed text.
      SdkException sdkError = error instanceof SdkException ? (SdkException) error : null;
      String message = null;
      if (sdkError != null) {
         message = sdkError.errorMessage;
      }
      if (message == null) {
         message = error.getLocalizedMessage();
      }
      logger.logError(message == null ? "Error setting campaign's last shown time" : message);
      // The error stops here: it is logged and not rethrown.
      return vj.p_2.a;
   }

   @Override
   public final Object u(Object collector, Object error, Object continuation) {
      kotlinx.coroutines.flow.e_2 flowCollector = (kotlinx.coroutines.flow.e_2) collector;
      Throwable throwable = (Throwable) error;
      zj.d_2 cont = (zj.d_2) continuation;
      // A new handler per error, so p0 never carries over between failures.
      SetLastShownTimeErrorHandler handler = new SetLastShownTimeErrorHandler(cont);
      handler.p0 = throwable;
      return handler.invokeSuspend(vj.p_2.a);
   }
}
