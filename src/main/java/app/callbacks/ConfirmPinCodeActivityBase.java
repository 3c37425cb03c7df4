/*
 * Base activity that lazily builds a Hilt activity component and, from its constructor, registers
 * a ConfirmPinCodeInjector to inject the activity once a context is available. The injector reads
 * the public injected flag and calls generatedComponent.
 */
package app.callbacks;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class ConfirmPinCodeActivityBase extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public ConfirmPinCodeActivityBase() {
        super();
        addOnContextAvailableListener(new ConfirmPinCodeInjector(
                this));
    }

    @Override
    public final Object generatedComponent() {
        // The volatile read skips the lock once a manager exists. The re-check under componentLock
        // makes sure only one manager is ever created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one, so ViewModels for this activity come from the
        // component.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
                .getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
