/*
 * Base activity that lazily builds a single Hilt ActivityComponentManager and sends default view
 * model creation through Hilt's activity factory. The constructor registers LockedActivityHost, so
 * injection runs once the activity's context is available.
 */
package app.callbacks;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltAppCompatActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * volatile together with the lock gives double-checked creation, so threads that race in
     * generatedComponent all see one fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set by LockedActivityHost so that injection runs only on the first context-available event.
     */
    public boolean injected = false;

    public HiltAppCompatActivity() {
        addOnContextAvailableListener(new LockedActivityHost(this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
