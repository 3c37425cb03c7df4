/*
 * Click handler that dispatches on action: 0 passes the clicked view to
 * BalanceFragment.startEndowmentActivity, and any other value launches SecretsFormActivity from a
 * MyAccountFragment. The target is cast per action, so a listener built with a fragment of the
 * wrong type throws ClassCastException on click.
 */
package app.components;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.quanofen.mobile.payee.views.activities.SecretsFormActivity;
import com.quanofen.mobile.payee.views.fragments.connected.BalanceFragment;
import com.quanofen.mobile.payee.views.fragments.connected.MyAccountFragment;

import app.fragments.FeedbackFragment;

public final class ActionClickListener implements View.OnClickListener {
    public final FeedbackFragment target;
    public final int action;

    public ActionClickListener(FeedbackFragment target, int action) {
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
                Fragment fragment = (MyAccountFragment) target;
                fragment.startActivity(new Intent(view.getContext(), SecretsFormActivity.class));
                break;
            }
        }
    }
}
