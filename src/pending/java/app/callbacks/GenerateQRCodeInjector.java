package app.callbacks;

import com.quanofen.mobile.payee.views.activities.GenerateQRCodeActivity;

public final class GenerateQRCodeInjector implements c.b_2 {
    public final HiltQrCodeBaseActivity activity;

    public GenerateQRCodeInjector(HiltQrCodeBaseActivity activity) {
        super();
        this.activity = activity;
    }

    // Injects the activity once, the first time a context is available.
    @Override
    public final void a() {
        HiltQrCodeBaseActivity activity = this.activity;
        // The flag is set before onReady runs, so later calls skip setup even if onReady threw.
        // Injection happens at most once per activity.
        if (!activity.injected) {
            activity.injected = true;
            GenerateQRCodePresenter presenter = (GenerateQRCodePresenter) activity.b();
            GenerateQRCodeActivity generateQRCodeActivity = (GenerateQRCodeActivity) activity;
            presenter.onReady();
        }
    }
}
