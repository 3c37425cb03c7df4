package app.callbacks;

import com.quanofen.mobile.payee.views.activities.PasswordModifyActivity;

public final class PasswordModifyInjector implements androidx.activity.contextaware.OnContextAvailableListener {

    public final PasswordModifyActivityBase host;

    public PasswordModifyInjector(PasswordModifyActivityBase host) {
        this.host = host;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        PasswordModifyActivityBase baseActivity = host;
        // The injected flag makes this body run once per activity. Later calls return at once, so
        // injection runs a single time.
        if (!baseActivity.injected) {
            baseActivity.injected = true;
            // The component must implement PasswordModifyActivityInjector, and the host must be a
            // PasswordModifyActivity. Otherwise a cast fails before injection runs.
            PasswordModifyActivityInjector injector = (PasswordModifyActivityInjector) baseActivity.generatedComponent();
            PasswordModifyActivity activity = (PasswordModifyActivity) baseActivity;
            injector.injectPasswordModifyActivity();
        }
    }
}
