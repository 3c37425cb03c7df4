/*
 * Wraps FinishPaymentFragment.showReviewIfEligible as a zero-argument Kotlin function;
 * PaymentStatusObserver hands it to PaymentRetryAction for the dialog, and
 * FinishPaymentDismissAction has the same body.
 */
package app.payment.finish;

import com.quanofen.mobile.payee.views.fragments.payment.FinishPaymentFragment;

/**
 * Passed to the biometric activation dialog; shows the review if eligible.
 */
public final class FinishPaymentAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final FinishPaymentFragment fragment;

    @Override
    public final Object invoke() {
        fragment.showReviewIfEligible();
        return kotlin.Unit.INSTANCE;
    }

    public FinishPaymentAction(FinishPaymentFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
