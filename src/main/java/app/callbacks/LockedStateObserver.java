/*
 * Observer of a LockedActivity's account status: INTERNALLY_BLOCKED puts the internally-blocked
 * message on the finish_endowment text view, while any other status may relabel the unlock button.
 */
package app.callbacks;

import android.widget.Button;
import android.widget.TextView;

import kotlin.Unit;
import fr.ancv.beneficiaire.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.quanofen.mobile.payee.entity.AccountStatus;

import com.quanofen.mobile.payee.viewModel.LockedViewModel;
import com.quanofen.mobile.payee.views.activities.LockedActivity;

public final class LockedStateObserver extends Lambda implements Function1 {
   public final LockedActivity activity;

   public LockedStateObserver(LockedActivity lockedActivity) {
      super(1);
      activity = lockedActivity;
   }

   @Override
   public final Object invoke(Object obj) {
      final AccountStatus status = (AccountStatus) obj;
      // A null status also takes the else branch.
      if (status == AccountStatus.INTERNALLY_BLOCKED) {
         ((TextView) activity.findViewCached(R.id.finish_endowment)).setText(activity.getString(fr.ancv.beneficiaire.R.string.activity_locked_account_internally_blocked));
      } else {
         final LockedViewModel viewModel = (LockedViewModel) activity.viewModelLazy.getValue();
         // Relabels only when the view model says unlockable, its live state (not the passed
         // value) is BLOCKED, and the device is not blocked; otherwise the button keeps its text.
         if (viewModel.getUnlockable() && viewModel.getStateLive().getValue() == AccountStatus.BLOCKED && !activity.deviceBlocked) {
            ((Button) activity.findViewCached(R.id.unlocked_button)).setText(activity.getResources().getString(fr.ancv.beneficiaire.R.string.activity_locked_unlock_label));
         }
      }
      return Unit.INSTANCE;
   }
}
