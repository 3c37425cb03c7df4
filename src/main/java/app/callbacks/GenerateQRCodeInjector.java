package app.callbacks;

import com.quanofen.mobile.payee.views.activities.GenerateQRCodeActivity;

public final class GenerateQRCodeInjector implements androidx.activity.contextaware.OnContextAvailableListener {
    public final HiltQrCodeBaseActivity activity;

    public GenerateQRCodeInjector(HiltQrCodeBaseActivity activity) {
        super();
        this.activity = activity;
    }

    // Injects the activity once, the first time a context is available.
    @Override
    public final void onContextAvailable(android.content.Context context) {
        HiltQrCodeBaseActivity activity = this.activity;
        // The flag is set before onReady runs, so later calls skip setup even if onReady threw.
        // Injection happens at most once per activity.
        if (!activity.injected) {
            activity.injected = true;
            ReadyListener presenter = (ReadyListener) activity.generatedComponent();
            GenerateQRCodeActivity generateQRCodeActivity = (GenerateQRCodeActivity) activity;
            presenter.onReady();
        }
    }
}
