/*
 * Performs one-time injection for a HiltAppCompatActivity: it gets the activity's generated
 * component and calls execute on it as a Callback.
 */
package app.callbacks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.quanofen.mobile.payee.views.activities.LockedActivity;

public final class LockedActivityHost implements OnContextAvailableListener {
    public final HiltAppCompatActivity host;

    public LockedActivityHost(final HiltAppCompatActivity host_) {
        host = host_;
    }

    // Injects the activity's dependencies once, when its context becomes available.
    @Override
    public final void onContextAvailable(Context context) {
        HiltAppCompatActivity host = this.host;
        // The flag is set before execute runs, so a repeated context event never injects a second
        // time.
        if (!host.injected) {
            host.injected = true;
            Callback callback = (Callback) host.generatedComponent();
            // This cast throws ClassCastException unless the host is a LockedActivity.
            LockedActivity hostView = (LockedActivity) host;
            callback.execute();
        }
    }
}
