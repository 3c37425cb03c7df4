/*
 * Runs the debug activity's dependency injection through its generated component once the context
 * is available, using the injected flag on the activity to skip repeats.
 */
package app.callbacks;

import androidx.activity.contextaware.OnContextAvailableListener;
import com.quanofen.mobile.payee.views.activities.DebugActivity;

/*
 * Injects the activity's dependencies once, when its context becomes available.
 */
public final class DebugActivityInjectionListener implements OnContextAvailableListener {
    public final HiltDebugBaseActivity activity;

    @Override
    public void onContextAvailable(android.content.Context context) {
        HiltDebugBaseActivity activity = this.activity;
        if (!activity.injected) {
            activity.injected = true;
            // The cast throws ClassCastException if the generated component does not implement the
            // debug injector interface.
            DebugActivityInjector injector = (DebugActivityInjector) activity.generatedComponent();
            DebugActivity debugActivity = (DebugActivity) activity;
            // The injector method takes no argument, so only the two casts tie this call to the
            // activity.
            injector.injectDebugActivity();
        }
    }

    public DebugActivityInjectionListener(HiltDebugBaseActivity hiltDebugBaseActivity) {
        this.activity = hiltDebugBaseActivity;
    }
}
