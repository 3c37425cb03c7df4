/*
 * When its context becomes available, runs the QR code activity's dependency injection through its
 * generated component, using the activity's injected flag so repeated callbacks do nothing.
 */
package app.callbacks;

import androidx.activity.contextaware.OnContextAvailableListener;
import com.quanofen.mobile.payee.views.activities.QRCodeActivity;

/*
 * Injects the activity's dependencies once, when its context becomes available.
 */
public final class QRCodeActivityInjectionListener implements OnContextAvailableListener {
    public final HiltQRCodeBaseActivity activity;

    @Override
    public void onContextAvailable(android.content.Context context) {
        HiltQRCodeBaseActivity activity = this.activity;
        // Both casts must hold, the component to QRCodeActivityInjector and the activity to
        // QRCodeActivity, or the call throws ClassCastException.
        if (!activity.injected) {
            activity.injected = true;
            ((QRCodeActivityInjector) activity.generatedComponent())
                .injectQRCodeActivity((QRCodeActivity) activity);
        }
    }

    public QRCodeActivityInjectionListener(HiltQRCodeBaseActivity hiltQRCodeBaseActivity) {
        this.activity = hiltQRCodeBaseActivity;
    }
}
