/*
 * When the activity's context becomes available, runs the payment activity's dependency injection
 * through the activity's generated component, guarded by the injected flag stored on that
 * activity.
 */
package app.callbacks;

import androidx.activity.contextaware.OnContextAvailableListener;
import com.quanofen.mobile.payee.views.activities.PaymentActivity;

/*
 * Injects the activity's dependencies once, when its context becomes available.
 */
public final class ActivityInjectionListener implements OnContextAvailableListener {
    public final HiltPaymentBaseActivity activity;

    @Override
    public void onContextAvailable(android.content.Context context) {
        HiltPaymentBaseActivity activity = this.activity;
        // The flag lives on the activity, so code elsewhere that sets it first also suppresses
        // this injection; both casts must hold, or the call throws ClassCastException.
        if (!activity.injected) {
            activity.injected = true;
            ((PaymentActivityInjector) activity.generatedComponent())
                .injectPaymentActivity((PaymentActivity) activity);
        }
    }

    public ActivityInjectionListener(HiltPaymentBaseActivity hiltPaymentBaseActivity) {
        this.activity = hiltPaymentBaseActivity;
    }
}
