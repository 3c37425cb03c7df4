/*
 * Same Hilt setup as the connected base. The component manager is built on first request under a
 * lock, and the default view model factory is wrapped by Hilt's activity factory. A
 * SecretsFormInjectionListener added in the constructor performs injection once, guarded by the
 * injected flag.
 */
package app.callbacks;

public abstract class HiltSecretsFormBaseActivity extends androidx.appcompat.app.AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public HiltSecretsFormBaseActivity() {
        // Registered in the constructor so that injection runs when the context first becomes
        // available.
        addOnContextAvailableListener(new SecretsFormInjectionListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking so the component manager is created only once.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {

                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);

                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
