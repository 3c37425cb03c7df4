/*
 * Click handler whose int action picks the type the shared target is cast to. Action 0 opens the
 * endowment flow on a BalanceFragment. Any other value turns on the phone section of a
 * MyAccountFragment and clears the connected view model's firstLoad flag. The target must match
 * the cast for its action, or onClick throws ClassCastException.
 */
package app.components;

import android.view.View;

import com.quanofen.mobile.payee.viewModel.connected.ConnectedViewModel;
import com.quanofen.mobile.payee.views.fragments.connected.BalanceFragment;
import com.quanofen.mobile.payee.views.fragments.connected.MyAccountFragment;

import app.fragments.FeedbackFragment;

public final class AccountClickListener implements View.OnClickListener {
    public final FeedbackFragment target;
    public final int action;

    public AccountClickListener(FeedbackFragment target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                BalanceFragment.startEndowmentActivity((BalanceFragment) target, view);
                break;
            default: {
                MyAccountFragment fragment = (MyAccountFragment) target;
                fragment.getMyAccountViewModel().showPhoneSection.set(true);
                ((ConnectedViewModel) fragment.connectedViewModel$delegate.getValue()).firstLoad = false;
                break;
            }
        }
    }
}
