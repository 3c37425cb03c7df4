/*
 * Base activity that lazily creates a Hilt ActivityComponentManager, exposes its component, and
 * wraps the default view model factory with Hilt's activity factory. Injection itself is triggered
 * by a context-available listener registered in the constructor, and that listener reads the
 * injected flag kept here.
 */
package app.callbacks;

public abstract class HiltConnectedBaseActivity extends androidx.appcompat.app.AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Volatile so that the unlocked first check in generatedComponent sees a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public HiltConnectedBaseActivity() {
        addOnContextAvailableListener(new DeepLinkInjectionListener(this));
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
