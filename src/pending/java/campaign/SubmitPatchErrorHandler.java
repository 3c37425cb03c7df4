/*
 * Logs an error raised while submitting a campaign patch, at info level, and then finishes without
 * emitting anything. invoke takes a flow collector, the error and a continuation, builds a fresh
 * handler bound to the same manager, stores the error in p0 and runs invokeSuspend right away.
 * invokeSuspend logs the error's localized message or, when that is null, a fallback naming the
 * manager's feedbackId.
 */
package campaign;

import com.lorrovia.sdk.ubform.Logger;

@kotlin.coroutines.jvm.internal.DebugMetadata(
   c = "com.lorrovia.sdk.ubform.sdk.campaign.CampaignSubmissionManager$submitCampaignPatch$1",
   f = "CampaignSubmissionManager.kt",
   l = {},
   m = "invokeSuspend"
)
public final class SubmitPatchErrorHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
   public final CampaignSubmissionManager this$0;
   // Set by invoke just before invokeSuspend reads it.
   public Throwable p0;

   public SubmitPatchErrorHandler(CampaignSubmissionManager manager, kotlin.coroutines.Continuation<? super SubmitPatchErrorHandler> continuation) {
      // Arity 3 matches the collector, error and continuation arguments of invoke.
      super(3, (kotlin.coroutines.Continuation) continuation);
      this.this$0 = manager;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows only when result holds a failure; invoke passes Unit, so the body always
      // proceeds.
      kotlin.ResultKt.throwOnFailure(result);
      Throwable error = this.p0;
      Logger.Companion logger = Logger.Companion;
      // No UbException check here; only the localized message is tried.
      String localizedMessage = error.getLocalizedMessage();
      // Logged at info level; the fallback text names this manager's feedbackId.
      logger.logInfo(localizedMessage == null
              ? kotlin.jvm.internal.Intrinsics.stringPlus("Failure submitting a campaign patch for feedbackId ", this.this$0.feedbackId)
              : localizedMessage);
      // Completes normally without emitting a value to the collector.
      return kotlin.Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object collector, Object error, Object continuation) {
      kotlinx.coroutines.flow.FlowCollector flowCollector = (kotlinx.coroutines.flow.FlowCollector) collector;
      Throwable throwable = (Throwable) error;
      kotlin.coroutines.Continuation cont = (kotlin.coroutines.Continuation) continuation;
      // Each handler keeps the same manager but gets its own p0.
      SubmitPatchErrorHandler handler = new SubmitPatchErrorHandler(this.this$0, cont);
      handler.p0 = throwable;
      // Runs the body directly with Unit as its result.
      return handler.invokeSuspend(kotlin.Unit.INSTANCE);
   }
}
