package app.callbacks;

import com.quanofen.mobile.payee.views.activities.ChangePinCodeActivity;

public final class ChangePinCodeInjector implements androidx.activity.contextaware.OnContextAvailableListener {

    public final ChangePinCodeActivityBase host;

    public ChangePinCodeInjector(ChangePinCodeActivityBase host) {
        this.host = host;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        ChangePinCodeActivityBase baseActivity = host;
        // The injected flag makes this body run once per activity. Later calls return at once, so
        // injection runs a single time.
        if (!baseActivity.injected) {
            baseActivity.injected = true;
            // The component must implement ChangePinCodeActivityInjector, and the host must be a
            // ChangePinCodeActivity. Otherwise a cast fails before injection runs.
            ChangePinCodeActivityInjector injector = (ChangePinCodeActivityInjector) baseActivity.generatedComponent();
            ChangePinCodeActivity activity = (ChangePinCodeActivity) baseActivity;
            injector.injectChangePinCodeActivity();
        }
    }
}
