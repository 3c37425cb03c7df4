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
        // dismiss runs a single time.
        if (!baseActivity.injected) {
            baseActivity.injected = true;
            // The component must implement Dismissable, and the host must be a
            // ChangePinCodeActivity. Otherwise a cast fails before dismiss runs.
            Dismissable dismissable = (Dismissable) baseActivity.generatedComponent();
            ChangePinCodeActivity activity = (ChangePinCodeActivity) baseActivity;
            dismissable.dismiss();
        }
    }
}
