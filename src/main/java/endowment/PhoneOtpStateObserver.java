/*
 * Relabels the code-entry screen for two steps: INIT, before a code is requested, and OTP, which
 * the result handler posts after a successful request. Each branch sets the action bar title and
 * the explanation text, then runs the fragment's transition animation. It then morphs the main
 * button to orange, with the send label for INIT and the validation label for OTP. Every other
 * step, including null, is ignored.
 */
package endowment;

import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.quanofen.mobile.payee.viewModel.EndowmentViewModel;
import com.quanofen.mobile.payee.views.activities.EndowmentActivity;
import com.quanofen.mobile.payee.views.fragments.endowment.PhoneOTPEndowmentFragment;

import fr.ancv.beneficiaire.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


import app.ui.dialog.MorphingButtonHelper;

import kotlin.Unit;

public final class PhoneOtpStateObserver extends Lambda implements Function1 {
    public final PhoneOTPEndowmentFragment fragment;

    public PhoneOtpStateObserver(PhoneOTPEndowmentFragment phoneOTPEndowmentFragment) {
        super(1);
        this.fragment = phoneOTPEndowmentFragment;
    }

    @Override
    public final Object invoke(Object o) {
        onStepChanged((EndowmentViewModel.ActivationStep) o);
        return Unit.INSTANCE;
    }

    public final void onStepChanged(EndowmentViewModel.ActivationStep step) {
        // A null step fails both comparisons and returns at the OTP check below.
        if (step == EndowmentViewModel.ActivationStep.INIT) {
            ActionBar actionBar = ((EndowmentActivity) fragment.requireActivity()).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(fragment.getString(R.string.endowment_activation_title));
            }
            TextView explicationId = (TextView) fragment.findCachedViewById(R.id.explicationId);
            explicationId.setText(fragment.getString(R.string.endowment_explain_activation_title));
            // The transition runs after the texts change and before the button morph. The morph
            // reads the helper, which must be initialised by then.
            fragment.animateTransitions();
            MorphingButtonHelper morphingButtonHelper = fragment.morphingButtonUtils;
            if (morphingButtonHelper != null) {
                morphingButtonHelper.morphToOrangeButton(R.string.endowment_button_send);
                return;
            } else {
                // An unset helper throws UninitializedPropertyAccessException, so throw null is
                // never reached.
                Intrinsics.throwUninitializedPropertyAccessException("morphingButtonUtils");
                throw null;
            }
        }
        // FINISH, QUIT, CANCEL, CE and both error steps return here and leave this screen
        // unchanged.
        if (step != EndowmentViewModel.ActivationStep.OTP) {
            return;
        }
        ActionBar actionBar = ((EndowmentActivity) fragment.requireActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(fragment.getString(R.string.endowment_otp_title));
        }
        TextView explicationId2 = (TextView) fragment.findCachedViewById(R.id.explicationId);
        explicationId2.setText(fragment.getString(R.string.endowment_explain_otp_title));
        fragment.animateTransitions();
        MorphingButtonHelper morphingButtonHelper2 = fragment.morphingButtonUtils;
        if (morphingButtonHelper2 != null) {
            // This is the same morph as INIT, but with the validation label instead of the send
            // label.
            morphingButtonHelper2.morphToOrangeButton(R.string.generic_button_validation);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("morphingButtonUtils");
            throw null;
        }
    }
}
