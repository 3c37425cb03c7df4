/*
 * Switches the continue button between a busy state and a send button as a boolean progress flag
 * changes. It acts as a one-argument Kotlin function object for the fragment. While the flag is
 * true it disables the button and asks the fragment's morphing-button helper to show progress in
 * white and orange. While it is false it hands back to the fragment to restore the send label.
 */
package endowment;

import com.quanofen.mobile.payee.views.fragments.endowment.PhoneOTPEndowmentFragment;
import com.dd.morphingbutton.impl.CircularProgressButton;

import fr.ancv.beneficiaire.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


import app.ui.dialog.MorphingButtonHelper;

import kotlin.Unit;

public final class PhoneOtpProgressObserver extends Lambda implements Function1 {
    public final PhoneOTPEndowmentFragment fragment;

    public PhoneOtpProgressObserver(PhoneOTPEndowmentFragment phoneOTPEndowmentFragment) {
        super(1);
        this.fragment = phoneOTPEndowmentFragment;
    }

    @Override
    public final Object invoke(Object o) {
        onProgressChanged((Boolean) o);
        return Unit.INSTANCE;
    }

    public final void onProgressChanged(Boolean bool) {
        boolean inProgress;
        Boolean isInProgress = bool;
        // A null flag throws here instead of being treated as false.
        Intrinsics.checkNotNullExpressionValue(isInProgress, "isInProgress");
        inProgress = isInProgress.booleanValue();
        if (inProgress) {
            ((CircularProgressButton) fragment.findCachedViewById(R.id.endowment_continue_button)).setEnabled(false);
            timber.log.Timber.Forest.d("morphConnectToProgressBtn called");
            // An unset helper throws UninitializedPropertyAccessException, so the throw null after
            // it is never reached.
            MorphingButtonHelper morphingButtonHelper = fragment.morphingButtonUtils;
            if (morphingButtonHelper == null) {
                Intrinsics.throwUninitializedPropertyAccessException("morphingButtonUtils");
                throw null;
            }
            int color = morphingButtonHelper.getColor(R.color.white);
            // The field is read a second time only to fetch the orange colour. showProgress runs
            // on the first reference, with white as its first colour argument.
            MorphingButtonHelper morphingButtonHelper2 = fragment.morphingButtonUtils;
            if (morphingButtonHelper2 != null) {
                morphingButtonHelper.showProgress(color, morphingButtonHelper2.getColor(R.color.orange));
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("morphingButtonUtils");
                throw null;
            }
        }
        // A false flag restores the send label, and this path does not change the enabled state
        // directly.
        fragment.morphToSendButton(R.string.endowment_button_send);
    }
}
