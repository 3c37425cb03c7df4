package app.payment.finish;

import com.quanofen.mobile.payee.views.fragments.payment.FinishPaymentFragment;

/**
 * Passed to the biometric activation dialog as the dismiss action; shows the review if eligible.
 */
public final class FinishPaymentDismissAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final FinishPaymentFragment fragment;

    /**
     * Behaves like FinishPaymentAction. PaymentStatusObserver passes this instance both as the
     * dismiss action and into PaymentConfirmAction.
     */
    @Override
    public final Object invoke() {
        fragment.showReviewIfEligible();
        return kotlin.Unit.INSTANCE;
    }

    public FinishPaymentDismissAction(FinishPaymentFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
