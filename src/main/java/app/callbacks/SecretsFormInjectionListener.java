package app.callbacks;

import com.quanofen.mobile.payee.views.activities.SecretsFormActivity;

/**
 * One-time setup hook for HiltSecretsFormBaseActivity.
 */
public final class SecretsFormInjectionListener implements androidx.activity.contextaware.OnContextAvailableListener {

    public final HiltSecretsFormBaseActivity owner;

    @Override
    public final void onContextAvailable(android.content.Context context) {
        HiltSecretsFormBaseActivity activity = owner;
        // Injection runs only once per activity instance.
        if (!activity.injected) {
            // The flag is set before injection, so a repeated or nested call skips the block.
            activity.injected = true;
            SecretsFormActivityInjector injector = (SecretsFormActivityInjector) activity.generatedComponent();
            // This cast throws ClassCastException unless the owner is a SecretsFormActivity.
            SecretsFormActivity secretsFormActivity = (SecretsFormActivity) activity;
            injector.injectSecretsFormActivity();
        }
    }

    public SecretsFormInjectionListener(HiltSecretsFormBaseActivity hiltSecretsFormBaseActivity) {
        this.owner = hiltSecretsFormBaseActivity;
    }
}
