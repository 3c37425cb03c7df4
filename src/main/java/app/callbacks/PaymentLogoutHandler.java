/*
 * Returns the payment activity to login and then blocks the session through the activity's login
 * manager, whatever value it receives.
 */
package app.callbacks;

import com.quanofen.mobile.payee.views.activities.PaymentActivity;
import app.login.LoginManager;

public final class PaymentLogoutHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final PaymentActivity activity;

    public PaymentLogoutHandler(PaymentActivity paymentActivity) {
        super(1);
        this.activity = paymentActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The value is cast but not checked, so true, false and null all lead to logout. A
        // non-Boolean value throws ClassCastException here.
        Boolean bool = (Boolean) obj;
        PaymentActivity.logoutToLogin(this.activity);
        LoginManager loginManager = this.activity.getPaymentHelper();
        if (loginManager != null) {
            loginManager.blockSession();
            return kotlin.Unit.INSTANCE;
        }
        // Reached only when getPaymentHelper returns null. It throws after logoutToLogin has
        // already run.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("loginManager");
        throw null;
    }
}
