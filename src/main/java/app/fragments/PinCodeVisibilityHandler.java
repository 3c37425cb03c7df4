/*
 * Swaps the PIN pad and the loading animation on a Boolean: true shows the pad and removes the
 * loader, false hides the pad and shows the loader.
 */
package app.fragments;

import android.view.View;

import com.quanofen.mobile.payee.views.animation.LoadingAnimation;
import com.quanofen.mobile.payee.views.fragments.PinCodeFragment;
import com.quanofen.mobile.payee.views.pincode.PinCodeComponent;

import kotlin.Unit;
import fr.ancv.beneficiaire.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PinCodeVisibilityHandler extends Lambda implements Function1 {
    public final PinCodeFragment pinCodeFragment;

    public PinCodeVisibilityHandler(final PinCodeFragment pinCodeFragment) {
        super(1);
        this.pinCodeFragment = pinCodeFragment;
    }

    @Override
    public final Object invoke(Object o) {
        Boolean visible = (Boolean) o;
        // The casts throw ClassCastException if the cached ids resolve to other view types.
        PinCodeComponent pinCodeView = (PinCodeComponent) pinCodeFragment.findViewCached(R.id.pinCodeComponent);
        if ( visible ) {
            pinCodeView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE, not GONE, keeps the pad's layout space, so the screen does not shift
            // while loading.
            pinCodeView.setVisibility(View.INVISIBLE);
        }

        LoadingAnimation loadingView = (LoadingAnimation) pinCodeFragment.findViewCached(R.id.loadingView);
        loadingView.setVisibility(visible ? View.GONE : View.VISIBLE);

        return Unit.INSTANCE;
    }
}
