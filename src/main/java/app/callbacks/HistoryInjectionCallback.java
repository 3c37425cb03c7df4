/*
 * Runs once the activity's context is available and injects the operation history activity through
 * the component generated for its managed base class. The injected flag on that base makes later
 * context callbacks do nothing.
 */
package app.callbacks;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.quanofen.mobile.payee.views.activities.OperationHistoryActivity;

/**
 * Hilt injection callback for {@link OperationHistoryActivity}.
 */
public final class HistoryInjectionCallback implements OnContextAvailableListener {

    /** The activity that will receive injected dependencies. */
    public final ManagedActivityBase activity;

    /**
     * Creates callback for the given activity.
     */
    public HistoryInjectionCallback(ManagedActivityBase managedActivity) {
        this.activity = managedActivity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        ManagedActivityBase managedActivityBase = this.activity;
        if (!managedActivityBase.injected) {
            // The flag is set before the component is built, so a later callback skips injection
            // even if this one throws.
            managedActivityBase.injected = true;
            Object componentMgr = managedActivityBase.generatedComponent();
            // The cast fails with ClassCastException if the activity is any other subclass of the
            // managed base.
            OperationHistoryActivity activity = (OperationHistoryActivity) managedActivityBase;
            ((OperationHistoryActivityInjector) componentMgr).injectOperationHistoryActivity();
        }
    }
}
