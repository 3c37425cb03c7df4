/*
 * Injects a notification redirection activity once its context becomes available. It casts the
 * component generated on the base class to the redirection injector and passes the activity to it.
 */
package app.callbacks;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.quanofen.mobile.payee.views.activities.NotificationRedirectionActivity;

/**
 * Hilt injection callback for {@link NotificationRedirectionActivity}.
 */
public final class NotificationInjectionCallback implements OnContextAvailableListener {

    /** The activity that will receive injected dependencies. */
    public final NotificationActivityBase activity;

    /**
     * Creates callback for the given activity.
     */
    public NotificationInjectionCallback(NotificationActivityBase componentActivity) {
        this.activity = componentActivity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        NotificationActivityBase componentActivity = this.activity;
        if (!componentActivity.injected) {
            // Setting the flag first means repeat context callbacks skip injection. The flag also
            // stays set if building the component or injecting throws.
            componentActivity.injected = true;
            ((NotificationRedirectionInjector) componentActivity.generatedComponent())
                .injectNotificationRedirectionActivity((NotificationRedirectionActivity) componentActivity);
        }
    }
}
