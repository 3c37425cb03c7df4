/*
 * Injects the endowment activity's dependencies once, when its context becomes available. It uses
 * the Hilt component of the owning activity, and a flag on that activity prevents repeats.
 */
package app.callbacks;

import com.quanofen.mobile.payee.views.activities.EndowmentActivity;

public final class EndowmentInjectionListener implements androidx.activity.contextaware.OnContextAvailableListener {

    public final HiltConnectedActivity owner;

    @Override
    public final void onContextAvailable(android.content.Context context) {
        HiltConnectedActivity activity = owner;
        // Injection runs only once per activity instance.
        if (!activity.injected) {
            // The flag is set before injecting, so a nested or later call skips the block even if
            // injection throws.
            activity.injected = true;
            EndowmentActivityInjector injector = (EndowmentActivityInjector) activity.generatedComponent();
            EndowmentActivity endowmentActivity = (EndowmentActivity) activity;
            injector.inject();
        }
    }

    public EndowmentInjectionListener(HiltConnectedActivity hiltConnectedActivity) {
        this.owner = hiltConnectedActivity;
    }
}
