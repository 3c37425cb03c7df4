package app.callbacks;

import com.quanofen.mobile.payee.views.activities.GenerateQRCodeActivity;

public final class GenerateQRCodeInjector implements androidx.activity.contextaware.OnContextAvailableListener {
    public final HiltGenerateQRCodeBaseActivity activity;

    public GenerateQRCodeInjector(HiltGenerateQRCodeBaseActivity activity) {
        super();
        this.activity = activity;
    }

    // Injects the activity once, the first time a context is available.
    @Override
    public final void onContextAvailable(android.content.Context context) {
        HiltGenerateQRCodeBaseActivity activity = this.activity;
        // The flag is set before injection runs, so later calls skip it even if it threw.
        // Injection happens at most once per activity.
        if (!activity.injected) {
            activity.injected = true;
            GenerateQRCodeActivityInjector injector = (GenerateQRCodeActivityInjector) activity.generatedComponent();
            GenerateQRCodeActivity generateQRCodeActivity = (GenerateQRCodeActivity) activity;
            injector.injectGenerateQRCodeActivity();
        }
    }
}
