package app.fragments;

import androidx.compose.ui.platform.j1_2;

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
        boolean entered = stateEnter;
        // Acts only when the code is entered, treatment is enabled and the fragment is still
        // added. Every other case resets the continue button.
        if (entered && pinCodeFragment.doTreatment && pinCodeFragment.isAdded()) {
            MorphingButtonHelper morphingButtonUtils = pinCodeFragment.morphingButtonUtils;
            if (morphingButtonUtils == null) {
                Intrinsics.throwUninitializedPropertyAccessException("morphingButtonUtils");
                throw null;
            }
            j1_2.A(morphingButtonUtils);
            // Clears the error flag each time an entered code is processed.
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
