/*
 * Reacts to payment status values. A bad PIN clears the PIN pad selection, and a multi-error
 * status resubmits the payment through the activity. Every other status, and null, is ignored, and
 * Unit is returned in every case.
 */
package app.callbacks;

import com.quanofen.mobile.payee.viewModel.PaymentViewModel;
import com.quanofen.mobile.payee.views.activities.PaymentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Handles various payment state transitions.
 */
public final class PaymentStateHandler extends Lambda implements Function1 {

    /** The payment activity this handler interacts with. */
    public final PaymentActivity activity;

    /**
     * Creates handler for a given payment activity.
     */
    public PaymentStateHandler(PaymentActivity paymentActivity) {
        super(1);
        this.activity = paymentActivity;
    }

    /**
     * Handles payment status changes.
     */
    @Override
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException for a value of another type. Null passes the cast and
        // is handled by the check below.
        PaymentViewModel.PaymentStatus paymentStatus = (PaymentViewModel.PaymentStatus) obj;
        if (paymentStatus != null) {
            switch (paymentStatus) {
                case BAD_PIN_CODE:
                    activity.getPinCodeViewModel().clearSelection();
                    return Unit.INSTANCE;

                case PAYMENT_MULTI_ERROR:
                    // submitPayment is a static method of PaymentActivity, so the activity is
                    // passed in explicitly.
                    PaymentActivity.submitPayment(this.activity);
                    return Unit.INSTANCE;

                default:
                    return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
