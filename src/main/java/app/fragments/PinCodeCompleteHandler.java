/*
 * Reacts to a Boolean from the PIN code fragment. When it is true, the fragment's doTreatment flag
 * is set and the fragment is added, the morphing button shows progress in white and orange and the
 * view model's error flag is cleared. Any other case restores the continue button.
 */
package app.fragments;

import fr.ancv.beneficiaire.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.ui.dialog.MorphingButtonHelper;

import com.quanofen.mobile.payee.views.fragments.PinCodeFragment;

public final class PinCodeCompleteHandler extends Lambda implements Function1 {

    public final PinCodeFragment pinCodeFragment;

    @Override
    public final Object invoke(Object o) {
        Boolean stateEnter = (Boolean) o;
        // A null Boolean fails on unboxing with NullPointerException.
        if (stateEnter && pinCodeFragment.doTreatment && pinCodeFragment.isAdded()) {
            MorphingButtonHelper morphingButtonUtils = pinCodeFragment.progressButtonHelper;
            if (morphingButtonUtils == null) {
                Intrinsics.throwUninitializedPropertyAccessException("morphingButtonUtils");
                throw null;
            }
            morphingButtonUtils.showProgress(morphingButtonUtils.getColor(R.color.white), morphingButtonUtils.getColor(R.color.orange));
            pinCodeFragment.getViewModel().error.setValue(Boolean.FALSE);
        } else {
            pinCodeFragment.setupContinueButton();
        }
        return Unit.INSTANCE;
    }

    public PinCodeCompleteHandler(final PinCodeFragment pinCodeFragment) {
        super(1);
        this.pinCodeFragment = pinCodeFragment;
    }

}
