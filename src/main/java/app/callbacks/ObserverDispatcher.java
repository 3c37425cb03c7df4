package app.callbacks;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.quanofen.mobile.payee.views.fragments.connected.SecretsFormFragment;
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
            // The listener is checked on every change, so a null listener fails at the first
            // update, not at construction.
            Intrinsics.checkNotNullParameter(listener, "$tmp0");
            listener.invoke(object);
            return;
         case 1:
            Intrinsics.checkNotNullParameter(listener, "$tmp0");
            listener.invoke(object);
            return;
         case 2:
            Intrinsics.checkNotNullParameter(listener, "$tmp0");
            listener.invoke(object);
            return;
         case 3:
            Intrinsics.checkNotNullParameter(listener, "$tmp0");
            listener.invoke(object);
            return;
         case 4:
            Intrinsics.checkNotNullParameter(listener, "$tmp0");
            listener.invoke(object);
            return;
         case 5:
            final int maxSelectableQuestions = SecretsFormFragment.maxSelectableQuestions;
            Intrinsics.checkNotNullParameter(listener, "$tmp0");
            listener.invoke(object);
            return;
         case 6:
            Intrinsics.checkNotNullParameter(listener, "$tmp0");
            listener.invoke(object);
            return;
         case 7:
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
