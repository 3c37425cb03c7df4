package app.payment.finish;

import com.quanofen.mobile.payee.views.fragments.payment.FinishPaymentFragment;

/**
 * Passed to the biometric activation dialog as the dismiss action; shows the review if eligible.
 */
public final class FinishPaymentDismissAction extends ik.i_2 implements hk.a_2 {

    public final FinishPaymentFragment fragment;

    /**
     * Behaves like FinishPaymentAction. PaymentStatusObserver passes this instance both as the
     * dismiss action and into PaymentConfirmAction.
     */
    @Override
    public final Object invoke() {
        fragment.showReviewIfEligible();
        return vj.p_2.a;
    }

    public FinishPaymentDismissAction(FinishPaymentFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
