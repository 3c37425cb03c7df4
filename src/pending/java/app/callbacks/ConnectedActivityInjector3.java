package app.callbacks;

import com.quanofen.mobile.payee.views.activities.ConnectedActivity;

public final class ConnectedActivityInjector3 implements c.b_2 {

    public final ConnectedActivityBase host;

    public ConnectedActivityInjector3(ConnectedActivityBase host) {
        this.host = host;
    }

    @Override
    public final void a() {
        ConnectedActivityBase hiltBaseActivity = host;
        // The injected flag makes injection run once. The component must be a
        // ConnectedActivityInjector2, and the host must be a ConnectedActivity.
        if (!hiltBaseActivity.injected) {
            hiltBaseActivity.injected = true;
            ((ConnectedActivityInjector2) hiltBaseActivity.b()).injectConnected((ConnectedActivity) hiltBaseActivity);
        }
    }
}
