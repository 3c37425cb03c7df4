/*
 * Clears the payment view model's status by posting null to it. Takes no arguments.
 */
package app.callbacks;

import com.quanofen.mobile.payee.views.activities.PaymentActivity;

public final class PaymentResetHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final PaymentActivity activity;

    public PaymentResetHandler(PaymentActivity paymentActivity) {
        super(0);
        this.activity = paymentActivity;
    }

    @Override
    public final Object invoke() {
        // postValue hands the value to the main thread, so observers see null later, not during
        // this call.
        this.activity.getViewModel().getStatus().postValue(null);
        return kotlin.Unit.INSTANCE;
    }
}
