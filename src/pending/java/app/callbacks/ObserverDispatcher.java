package app.callbacks;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.quanofen.mobile.payee.views.activities.LockedActivity;
import com.quanofen.mobile.payee.views.activities.PasswordModifyActivity;
import com.quanofen.mobile.payee.views.activities.QRCodeActivity;
import com.quanofen.mobile.payee.views.fragments.OperationHistoryFragment;
import com.quanofen.mobile.payee.views.fragments.connected.ConnectedWebViewFragment;
import com.quanofen.mobile.payee.views.fragments.connected.SecretsFormFragment;
import com.quanofen.mobile.payee.views.fragments.connected.SettingsFragment;
import com.quanofen.mobile.payee.views.fragments.endowment.PhoneOTPEndowmentFragment;
import com.quanofen.mobile.payee.views.fragments.password.PasswordConfirmFragment;

/**
 * One observer class shared by several screens. Every branch forwards the changed value to the
 * listener unchanged; the id only picks which screen constant is read.
 */
public final class ObserverDispatcher implements Observer {
   public final int id;
   public final Function1 listener;

   public ObserverDispatcher(int id, Function1 function) {
      this.id = id;
      listener = function;
   }

   // Each id stands for the screen that registered the wrapped observer lambda.
   @Override
   public final void onChanged(Object object) {
      // Ids 0 to 7 have their own branch. Any other id, negatives included, takes the default
      // branch.
      switch (id) {
         case 0:
            // The value read from the screen class is not used by the dispatch.
            final int noFlags = LockedActivity.NO_FLAGS;
            // The listener is checked on every change, so a null listener fails at the first
            // update, not at construction.
            Intrinsics.checkNotNullParameter(listener, "$tmp0");
            listener.invoke(object);
            return;
         case 1:
            final int defaultValue1 = PasswordModifyActivity.DEFAULT_VALUE;
            Intrinsics.checkNotNullParameter(listener, "$tmp0");
            listener.invoke(object);
            return;
         case 2:
            final int defaultValue2 = QRCodeActivity.DEFAULT_VALUE;
            Intrinsics.checkNotNullParameter(listener, "$tmp0");
            listener.invoke(object);
            return;
         case 3:
            final int defaultPage = OperationHistoryFragment.DEFAULT_PAGE;
            Intrinsics.checkNotNullParameter(listener, "$tmp0");
            listener.invoke(object);
            return;
         case 4:
            final int defaultIndex1 = ConnectedWebViewFragment.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(listener, "$tmp0");
            listener.invoke(object);
            return;
         case 5:
            final int maxSelectableQuestions = SecretsFormFragment.maxSelectableQuestions;
            Intrinsics.checkNotNullParameter(listener, "$tmp0");
            listener.invoke(object);
            return;
         case 6:
            final int defaultIndex2 = SettingsFragment.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(listener, "$tmp0");
            listener.invoke(object);
            return;
         case 7:
            final int initialIndex1 = PhoneOTPEndowmentFragment.initialIndex;
            Intrinsics.checkNotNullParameter(listener, "$tmp0");
            listener.invoke(object);
            return;
         default:
            final int defaultIndex3 = PasswordConfirmFragment.defaultIndex;
            Intrinsics.checkNotNullParameter(listener, "$tmp0");
            listener.invoke(object);
            break;
      }
   }
}
