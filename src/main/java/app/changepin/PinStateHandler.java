/*
 * Maps each OperationState it receives to view changes on a FinishChangePinFragment, acting as a
 * one-argument Kotlin function that returns Unit. Progress resets the views. Success hides the
 * close button, marks the animation successful and shows a close action. Both error states show
 * the close button and a retry action. Every view is read through the fragment's cached lookup by
 * id.
 */
package app.changepin;

import android.view.View;
import android.widget.Button;

import com.quanofen.mobile.payee.views.animation.LoadingAnimation;
import com.quanofen.mobile.payee.views.fragments.changepin.FinishChangePinFragment;

import fr.ancv.beneficiaire.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;


import kotlin.Unit;

import app.payee.coroutines.OperationState;

public final class PinStateHandler extends Lambda implements Function1 {

    public final FinishChangePinFragment fragment;

    public PinStateHandler(FinishChangePinFragment fragment) {
        // Arity 1 tells the Kotlin Lambda base that invoke takes exactly one argument.
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(final Object p1) {

        // A null state changes nothing. A non-null argument that is not an OperationState fails
        // the cast with ClassCastException, and a state with no case here leaves the views
        // untouched.
        if (p1 != null) {
            switch ((OperationState) p1) {

                case PROGRESS:
                    fragment.resetViews();
                    break;

                case SUCCESS:
                    this.fragment.setCloseButtonVisible(false);

                    ((LoadingAnimation) this.fragment.findCachedViewById(R.id.loadingEnrollmentView)).success = Boolean.TRUE;

                    ((Button) this.fragment.findCachedViewById(R.id.finish_button)).setVisibility(View.VISIBLE);
                    ((Button) this.fragment.findCachedViewById(R.id.finish_button)).setText(this.fragment.getResources().getString(R.string.generic_button_close));
                    break;

                case ERROR:
                    // Unlike ERROR_PIN_CODE, this case plays the animation's end frame instead of
                    // setting its success flag.
                    this.fragment.setCloseButtonVisible(true);

                    ((LoadingAnimation) this.fragment.findCachedViewById(R.id.loadingEnrollmentView)).playEndFrame();

                    ((Button) this.fragment.findCachedViewById(R.id.finish_button)).setVisibility(View.VISIBLE);
                    ((Button) this.fragment.findCachedViewById(R.id.finish_button)).setText(this.fragment.getResources().getString(R.string.generic_button_retry));
                    break;

                case ERROR_PIN_CODE:
                    this.fragment.setCloseButtonVisible(true);

                    ((LoadingAnimation) this.fragment.findCachedViewById(R.id.loadingEnrollmentView)).success = Boolean.FALSE;

                    ((Button) this.fragment.findCachedViewById(R.id.finish_button)).setVisibility(View.VISIBLE);
                    ((Button) this.fragment.findCachedViewById(R.id.finish_button)).setText(this.fragment.getResources().getString(R.string.generic_button_retry));
                    break;
            }
        }
        return Unit.INSTANCE;
    }
}
