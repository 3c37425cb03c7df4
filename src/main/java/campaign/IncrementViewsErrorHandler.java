/*
 * Logs a thrown error, using a fixed fallback text about updating campaign views, and returns Unit
 * without emitting anything to the collector. invoke binds the error to a fresh instance and runs
 * invokeSuspend immediately.
 */
package campaign;

import com.lorrovia.sdk.ubform.Logger;

import ub.errors.UbException;

@kotlin.coroutines.jvm.internal.DebugMetadata(
   c = "com.lorrovia.sdk.ubform.sdk.campaign.CampaignManager$incrementCampaignViews$1",
   f = "CampaignManager.kt",
   l = {},
   m = "invokeSuspend"
)
public final class IncrementViewsErrorHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
   public Throwable error;

   public IncrementViewsErrorHandler(kotlin.coroutines.Continuation<? super IncrementViewsErrorHandler> continuation) {
      super(3, (kotlin.coroutines.Continuation) continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      // throwOnFailure rethrows only if the value passed in is a Result failure; invoke here
      // passes Unit, so this path does not throw.
      kotlin.ResultKt.throwOnFailure(result);
      Throwable error = this.error;
      Logger.Companion logger = Logger.Companion;
      // Message order: UbException.errorMessage, then the localized message, then the fixed text.
      UbException sdkError = error instanceof UbException ? (UbException) error : null;
      String message = null;
      if (sdkError != null) {
         message = sdkError.message;
      }
      if (message == null) {
         message = error.getLocalizedMessage();
      }
      // Examples: a UbException whose message field is null but whose localized message is
      // "timeout" logs "timeout". An exception with no message at all logs the fixed text.
      logger.logError(message == null ? "Error updating campaign views" : message);
      return kotlin.Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object collector, Object error, Object continuation) {
      kotlinx.coroutines.flow.FlowCollector flowCollector = (kotlinx.coroutines.flow.FlowCollector) collector;
      Throwable throwable = (Throwable) error;
      kotlin.coroutines.Continuation cont = (kotlin.coroutines.Continuation) continuation;
      // A new handler per error, so the error field never carries over between failures.
      IncrementViewsErrorHandler handler = new IncrementViewsErrorHandler(cont);
      handler.error = throwable;
      // Runs to completion on the calling thread, since nothing in invokeSuspend suspends, and
      // returns Unit.
      return handler.invokeSuspend(kotlin.Unit.INSTANCE);
   }
}
