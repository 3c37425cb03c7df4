package app.callbacks;

import com.quanofen.mobile.payee.views.activities.ForgottenLoginActivity;

public final class ForgottenLoginInjector implements androidx.activity.contextaware.OnContextAvailableListener {
    public final InjectableActivity activity;

    public ForgottenLoginInjector(InjectableActivity activity) {
        super();
        this.activity = activity;
    }

    // Injects the activity once, the first time a context is available.
    @Override
    public final void onContextAvailable(android.content.Context context) {
        InjectableActivity activity = this.activity;
        // The flag is set before injection runs, so a second call does nothing even if it threw.
        // Injection happens at most once per activity.
        if (!activity.injected) {
            activity.injected = true;
            ForgottenLoginActivityInjector injector = (ForgottenLoginActivityInjector) activity.generatedComponent();
            ForgottenLoginActivity forgottenLoginActivity = (ForgottenLoginActivity) activity;
            injector.injectForgottenLoginActivity();
        }
    }
}
