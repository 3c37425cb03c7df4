/*
 * The messaging service extends this class so that Hilt can inject it. onCreate calls inject,
 * which reaches the service component through a lazily built component manager. That component
 * then fills the subclass's fields, and it does so only once per instance.
 */
package com.quanofen.mobile.payee.services;

import app.services.ServiceInjector;
import com.google.firebase.messaging.FirebaseMessagingService;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of ANCVFirebaseMessagingService (the generated class was not in the tree): injects the
 * service's fields from the service component when the service is created.
 */
public abstract class Hilt_ANCVFirebaseMessagingService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the double-checked creation in componentManager hands a fully built manager
     * to other threads.
     */
    private volatile ServiceComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    @Override
    public void onCreate() {
        // Injection comes before super.onCreate, so the fields are ready before any later callback
        // uses them.
        inject();
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    protected ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    @Override
    public final ServiceComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The second null check, made under the lock, stops two racing threads from each
                // building a manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected void inject() {
        // This flag turns any repeated call into a no-op.
        if (!injected) {
            injected = true;
            ((ServiceInjector) this.generatedComponent()).injectANCVFirebaseMessagingService(UnsafeCasts.<ANCVFirebaseMessagingService>unsafeCast(this));
        }
    }
}
