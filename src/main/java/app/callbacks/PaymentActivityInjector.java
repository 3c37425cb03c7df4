package app.callbacks;

import com.quanofen.mobile.payee.views.activities.PaymentActivity;

/**
 * Injection entry point the generated component exposes for PaymentActivity.
 */
public interface PaymentActivityInjector {
   void injectPaymentActivity(PaymentActivity paymentActivity);
}
