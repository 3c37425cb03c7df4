/*
 * Calls logoutToLogin on the payment activity when it receives true.
 */
package app.callbacks;

import com.quanofen.mobile.payee.views.activities.PaymentActivity;

public final class PaymentSuccessHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final PaymentActivity activity;

    public PaymentSuccessHandler(PaymentActivity paymentActivity) {
        super(1);
        this.activity = paymentActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        // A null value throws here, naming it, and false returns without doing anything.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool.booleanValue()) {
            PaymentActivity.logoutToLogin(this.activity);
        }
        return kotlin.Unit.INSTANCE;
    }
}
