/*
 * Click handler dispatching on action. Action 0 shows a non-cancelable ForgotPinCodeDialogFragment
 * from a MyAccountFragment. Any other value forwards the click to the hosting ConnectedActivity's
 * onReadQRCodeClick from an InitPrePaymentFragment. Each branch casts target, so the fragment type
 * must match the action.
 */
package app.components;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.quanofen.mobile.payee.views.activities.ConnectedActivity;
import com.quanofen.mobile.payee.views.fragments.connected.ForgotPinCodeDialogFragment;
import com.quanofen.mobile.payee.views.fragments.connected.MyAccountFragment;
import com.quanofen.mobile.payee.views.fragments.prepayment.InitPrePaymentFragment;

import app.fragments.FeedbackFragment;

public final class DialogClickListener implements View.OnClickListener {
    public final FeedbackFragment target;
    public final int action;

    public DialogClickListener(FeedbackFragment target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                Fragment fragment = (MyAccountFragment) target;
                DialogFragment dialogFragment = new ForgotPinCodeDialogFragment();
                // Because it is not cancelable, a back press or an outside tap cannot dismiss it;
                // the dialog has to close itself.
                dialogFragment.setCancelable(false);
                // It is shown through the parent fragment manager under the tag "FORGOT_PINCODE",
                // so it can be found again by that tag.
                dialogFragment.show(fragment.getParentFragmentManager(), "FORGOT_PINCODE");
                break;
            }
            default: {
                Fragment fragment = (InitPrePaymentFragment) target;
                ((ConnectedActivity) fragment.requireActivity()).onReadQRCodeClick(view);
                break;
            }
        }
    }
}
