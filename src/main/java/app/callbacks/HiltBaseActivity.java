/*
 * Base activity for Hilt injection: it registers a context-available listener at construction,
 * lazily creates one ActivityComponentManager and exposes its component, and routes the default
 * ViewModel factory through Hilt's activity factory.
 */
package app.callbacks;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBaseActivity extends AppCompatActivity implements GeneratedComponentManager {
    public boolean injected = false;
    /**
     * The volatile field and the lock give double-checked locking: one manager is created per
     * activity, and a thread that sees it non-null sees it fully built.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    public HiltBaseActivity() {
        // Added in the constructor, before the activity has a context, so the listener is in place
        // when the context becomes available.
        addOnContextAvailableListener(new ConnectedActivityInjector3(this));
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
        // The superclass factory is passed to Hilt's factory as its delegate, so it is used for
        // view models that Hilt's factory does not create itself.
        return DefaultViewModelFactories.getActivityFactory(
            this, super.getDefaultViewModelProviderFactory());
    }
}
