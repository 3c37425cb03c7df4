/*
 * Observer of a PasswordActivity's confirmation step: it moves the pager to the page whose index
 * is the step's ordinal and adds a PasswordPageChangeListener. When the step is FINISH and the
 * view model's password result is Ok, it schedules a logout dialog on the main thread five seconds
 * later.
 */
package app.callbacks;

import android.os.Handler;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.payee.backend.ResponseCode;
import app.payee.coroutines.ConfirmationStep;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.quanofen.mobile.payee.views.activities.PasswordActivity;

public final class PasswordStepObserver extends Lambda implements Function1 {
   public final PasswordActivity activity;

   public PasswordStepObserver(PasswordActivity passwordActivity) {
      super(1);
      activity = passwordActivity;
   }

   @Override
   public final Object invoke(Object obj) {
      final ConfirmationStep step = (ConfirmationStep) obj;
      Intrinsics.checkNotNullExpressionValue(step, "step");
      // The page index equals the enum ordinal, so pages must be ordered like ConfirmationStep's
      // constants; for example, the first constant shows page 0.
      final int ordinal = step.ordinal();
      final ViewPager pager = activity.pager;
      if (pager == null) {
         // An unset pager throws UninitializedPropertyAccessException, so the throw null that
         // follows is never reached.
         Intrinsics.throwUninitializedPropertyAccessException("pager");
         throw null;
      } else {
         pager.setCurrentItem(ordinal);
         final ViewPager currentPager = activity.pager;
         if (currentPager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pager");
            throw null;
         } else {
            currentPager.addOnPageChangeListener(new PasswordPageChangeListener(activity));
            if (step == ConfirmationStep.FINISH && activity.getViewModel().getPasswordResult().getValue() == ResponseCode.Ok) {
               new Handler(Looper.getMainLooper()).postDelayed(() -> activity.logoutWithDialog(false), 5000L);
            }
            return Unit.INSTANCE;
         }
      }
   }
}
