/*
 * Morphs the account screen's confirm button according to a loading flag. True turns it into a
 * progress indicator, using white and orange from the fragment's MorphingButtonHelper. False turns
 * it back into text with the validation label.
 */
package app.components;

import timber.log.Timber;
import app.ui.dialog.MorphingButtonHelper;

import com.quanofen.mobile.payee.views.fragments.connected.MyAccountFragment;

import fr.ancv.beneficiaire.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MorphingButtonToggle extends Lambda implements Function1 {
    public final MyAccountFragment fragment;

    public MorphingButtonToggle(MyAccountFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean it = (Boolean) obj;

        // A null flag fails here with a NullPointerException instead of being treated as false.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        if (it.booleanValue()) {
            this.fragment.getClass();
            Timber.i("morphConnectToProgressBtn called");
            MorphingButtonHelper morphingButtonUtils = this.fragment.morphingButtonUtils;
            // The helper is a late-initialised field of the fragment. Reading it before it is set
            // throws UninitializedPropertyAccessException, so the throw null after that call is
            // never reached.
            if (morphingButtonUtils == null) {
                Intrinsics.throwUninitializedPropertyAccessException("morphingButtonUtils");
                throw null;
            }
            int white = morphingButtonUtils.getColor(R.color.white);
            MorphingButtonHelper morphingButtonUtils2 = this.fragment.morphingButtonUtils;
            if (morphingButtonUtils2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("morphingButtonUtils");
                throw null;
            }
            // Both colors are resolved through the helper before showProgress runs.
            morphingButtonUtils.showProgress(white, morphingButtonUtils2.getColor(R.color.orange));
        } else {
            this.fragment.morphConnectToText(R.string.generic_button_validation);
        }
        return Unit.INSTANCE;
    }
}
