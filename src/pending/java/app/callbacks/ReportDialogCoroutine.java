/*
 * Coroutine body that builds and shows an AlertDialog for an ANCVReportActivity in one step, with
 * no suspension points. create makes a fresh instance carrying the same context, message and
 * activity, and invoke starts it with Unit. invokeSuspend builds the dialog on the given context,
 * puts the message and false into the builder's params, and adds a button labelled with the
 * generic_ok string whose listener is tied to the activity. It then shows the dialog.
 */
package app.callbacks;

import android.content.Context;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import app.ui.dialogs.DialogClickListener;

import com.quanofen.mobile.payee.views.activities.ANCVReportActivity;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.quanofen.mobile.payee.views.activities.ANCVReportActivity$showDialogOk$1", f = "ANCVReportActivity.kt", l = {}, m = "invokeSuspend")
public final class ReportDialogCoroutine extends SuspendLambda implements Function2 {

   public final Context context;
   public final String message;
   public final ANCVReportActivity activity;

   // Arity 2 matches invoke's scope and continuation arguments.
   public ReportDialogCoroutine(Context context, String message, ANCVReportActivity activity, Continuation<? super ReportDialogCoroutine> continuation) {
      super(2, (Continuation) continuation);
      this.context = context;
      this.message = message;
      this.activity = activity;
   }

   @Override
   public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
      // Each start gets its own instance, so one run's state is not reused by another.
      return (Continuation<Unit>) (Continuation) new ReportDialogCoroutine(context, message, activity, (Continuation) continuation);
   }

   @Override
   public final Object invoke(Object obj, Object continuation) {
      return ((ReportDialogCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the coroutine was resumed with a failure result, before any dialog is built.
      ResultKt.throwOnFailure(obj);
      AlertDialog.Builder builder = new AlertDialog.Builder(context);
      AlertController.AlertParams params = builder.P;
      params.g = message;
      params.n = false;
      final AppCompatActivity reportActivity = activity;
      builder.e(reportActivity.getResources().getString(fr.ancv.beneficiaire.R.string.generic_ok), new DialogClickListener(1, reportActivity));
      builder.create().show();
      return Unit.INSTANCE;
   }
}
