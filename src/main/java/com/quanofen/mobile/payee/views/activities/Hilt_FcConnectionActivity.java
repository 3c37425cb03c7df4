/*
 * Base for FcConnectionActivity that creates the activity's Hilt component on demand and
 * substitutes Hilt's view model factory.
 */
package com.quanofen.mobile.payee.views.activities;

import androidx.lifecycle.ViewModelProvider;

import app.callbacks.GetFeedbackBaseActivity;
import app.callbacks.HiltFcConnectionActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_FcConnectionActivity extends GetFeedbackBaseActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_FcConnectionActivity() {
        // The injector runs when the context becomes available, during ComponentActivity's
        // onCreate. Injected members are therefore set before the subclass continues past
        // super.onCreate.
        addOnContextAvailableListener(new HiltFcConnectionActivityInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field ensures only one ActivityComponentManager is
        // created, even when several threads call this method.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
