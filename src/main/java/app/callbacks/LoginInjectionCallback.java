package app.callbacks;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.quanofen.mobile.payee.views.activities.LoginActivity;

/**
 * Hilt injection callback for {@link LoginActivity}.
 */
public final class LoginInjectionCallback implements OnContextAvailableListener {

    /** The activity that will receive injected dependencies. */
    public final ComponentActivityBase activity;

    /**
     * Creates callback for the given activity.
     */
    public LoginInjectionCallback(ComponentActivityBase componentActivity) {
        this.activity = componentActivity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        ComponentActivityBase componentActivity = this.activity;
        // The flag makes injection run at most once per activity instance. It is set before
        // injecting, so a failed injection is not retried.
        if (!componentActivity.injected) {
            // The cast below requires this activity to be a LoginActivity, otherwise it throws
            // ClassCastException.
            componentActivity.injected = true;
            ((LoginActivityInjector) componentActivity.generatedComponent())
                .injectLoginActivity((LoginActivity) componentActivity);
        }
    }
}
