/*
 * The constructor registers a GenerateQRCodeInjector, which on the first context callback flips
 * injected and asks generatedComponent for the injector. The component manager is shared by all
 * later calls, and the default view-model factory is routed through Hilt's activity factory
 * wrapping the superclass one.
 */
package app.callbacks;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base activity that lazily creates its component manager and injects itself
 * once a context is available.
 */
public abstract class HiltGenerateQRCodeBaseActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * Activity component management.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    /**
     * Lock guarding the single creation of componentManager.
     */
    public final Object componentLock = new Object();
    /**
     * Set by GenerateQRCodeInjector before it injects; once true, later context callbacks skip
     * injection.
     */
    public boolean injected = false;

    public HiltGenerateQRCodeBaseActivity() {
        // Registered in the constructor so the listener is in place before the framework supplies
        // a context.
        addOnContextAvailableListener(new GenerateQRCodeInjector(this));
    }

    // Creates the component manager lazily with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }
}
