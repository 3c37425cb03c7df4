package app.callbacks;

import com.quanofen.mobile.payee.views.activities.ConnectedActivity;

/**
 * Injects dependencies into ConnectedActivity.
 */
public interface ConnectedActivityInjector {
    /**
     * Injects the given activity.
     *
     * @param activity Activity receiving dependencies
     */
    void injectConnectedActivity(ConnectedActivity activity);
}
