package app.callbacks;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.quanofen.mobile.payee.views.activities.ANCVReportActivity;

/**
 * Hilt injection callback for {@link ANCVReportActivity}.
 */
public final class ReportInjectionCallback implements OnContextAvailableListener {

    /** The activity that will receive injected dependencies. */
    public final ReportActivityBase activity;

    /**
     * Creates callback for the given activity.
     */
    public ReportInjectionCallback(ReportActivityBase componentActivity) {
        this.activity = componentActivity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        ReportActivityBase componentActivity = this.activity;
        // The flag makes injection run at most once per activity instance. It is set before
        // injecting, so a failed injection is not retried.
        if (!componentActivity.injected) {
            // The cast below requires this activity to be an ANCVReportActivity, otherwise it
            // throws ClassCastException.
            componentActivity.injected = true;
            ((ReportActivityInjector) componentActivity.generatedComponent())
                .injectANCVReportActivity((ANCVReportActivity) componentActivity);
        }
    }
}
