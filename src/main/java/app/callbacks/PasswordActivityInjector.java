package app.callbacks;

import com.quanofen.mobile.payee.views.activities.PasswordActivity;

public final class PasswordActivityInjector implements androidx.activity.contextaware.OnContextAvailableListener {

    public final PasswordActivityBase host;

    public PasswordActivityInjector(PasswordActivityBase host) {
        this.host = host;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        PasswordActivityBase baseActivity = host;
        // The injected flag makes this body run once per activity. Later calls return at once, so
        // injection runs a single time.
        if (!baseActivity.injected) {
            baseActivity.injected = true;
            // The component must implement PasswordActivityGeneratedInjector, and the host must be
            // a PasswordActivity. Otherwise a cast fails before injection runs.
            PasswordActivityGeneratedInjector injector = (PasswordActivityGeneratedInjector) baseActivity.generatedComponent();
            PasswordActivity activity = (PasswordActivity) baseActivity;
            injector.injectPasswordActivity();
        }
    }
}
