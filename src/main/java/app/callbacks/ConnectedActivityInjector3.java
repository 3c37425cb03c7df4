package app.callbacks;

import com.quanofen.mobile.payee.views.activities.ConnectedActivity;

public final class ConnectedActivityInjector3 implements androidx.activity.contextaware.OnContextAvailableListener {

    public final HiltBaseActivity host;

    public ConnectedActivityInjector3(HiltBaseActivity host) {
        this.host = host;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        HiltBaseActivity hiltBaseActivity = host;
        // The injected flag makes injection run once. The component must be a
        // ConnectedActivityInjector, and the host must be a ConnectedActivity.
        if (!hiltBaseActivity.injected) {
            hiltBaseActivity.injected = true;
            ((ConnectedActivityInjector) hiltBaseActivity.generatedComponent()).injectConnectedActivity((ConnectedActivity) hiltBaseActivity);
        }
    }
}
