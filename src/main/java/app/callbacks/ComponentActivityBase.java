package app.callbacks;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base activity that participates in Hilt injection.
 */
public abstract class ComponentActivityBase extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /** The generated component manager instance. */
    public volatile ActivityComponentManager componentManager;

    /** Lock object for component initialization. */
    public final Object componentLock = new Object();

    /** Flag indicating whether injection has been performed. */
    public boolean injected = false;

    public ComponentActivityBase() {
        addOnContextAvailableListener(new LoginInjectionCallback(this));
    }

    /**
     * Returns the generated component, initializing it if necessary.
     *
     * @return The generated component
     */
    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The outer check skips the lock once the manager exists, and
        // volatile makes the published manager visible to other threads.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Re-checked under the lock, so two racing threads cannot each create a manager.
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        // The field is non-null here on every path.
        return this.componentManager.generatedComponent();
    }

    /**
     * Returns the default ViewModel factory provided by Hilt.
     *
     * @return The default factory
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The framework's default factory is passed as the fallback, so view models Hilt does not
        // provide can still be created.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
