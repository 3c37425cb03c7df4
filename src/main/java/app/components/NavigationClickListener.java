/*
 * Click handler dispatching on action: 0 starts ChangePinCodeActivity from a MyAccountFragment,
 * and any other value starts GenerateQRCodeActivity from an InitPrePaymentFragment. The target is
 * cast per branch, so the fragment type must fit the action. Each Intent is built from the clicked
 * view's context, while the fragment launches it.
 */
package app.components;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.quanofen.mobile.payee.views.activities.ChangePinCodeActivity;
import com.quanofen.mobile.payee.views.activities.GenerateQRCodeActivity;
import com.quanofen.mobile.payee.views.fragments.connected.MyAccountFragment;
import com.quanofen.mobile.payee.views.fragments.prepayment.InitPrePaymentFragment;

import app.fragments.FeedbackFragment;

public final class NavigationClickListener implements View.OnClickListener {
    public final FeedbackFragment target;
    public final int action;

    public NavigationClickListener(FeedbackFragment target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                Fragment fragment = (MyAccountFragment) target;
                fragment.startActivity(new Intent(view.getContext(), ChangePinCodeActivity.class));
                break;
            }
            default: {
                // Any action other than 0 lands here, including negative values.
                Fragment fragment = (InitPrePaymentFragment) target;
                fragment.startActivity(new Intent(view.getContext(), GenerateQRCodeActivity.class));
                break;
            }
        }
    }
}
