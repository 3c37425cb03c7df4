/*
 * Base class for a fragment cast to PasswordEmailFragment. It gives that fragment a Hilt component
 * context and makes a single component callback. ensureContextWrapper wraps the host context once,
 * and generatedComponent builds a FragmentComponentManager on first use. On the first attach, the
 * component is cast to PasswordLoadingCallback and onOtpRequested is called. Both onAttach
 * overloads share the injected flag, so that call runs at most once per instance. The wrapper then
 * serves as the fragment's context, inflater context and view-model factory source.
 */
package com.quanofen.mobile.payee.views.fragments.password;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.fragments.FeedbackFragment;
import app.password.PasswordLoadingCallback;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_PasswordEmailFragment extends FeedbackFragment implements GeneratedComponentManager {
    /**
     * Created once by ensureContextWrapper; getContext returns it in place of the host context.
     */
    public ContextWrapper componentContext;
    /**
     * When true, getContext keeps returning the wrapper even after super.getContext() becomes
     * null.
     */
    public boolean contextAvailable;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Flipped before the callback, so a second attach through either overload does not repeat it.
     */
    public boolean injected = false;

    /**
     * Once the wrapper exists, this is a no-op, so reattaching never rebuilds the wrapper for a
     * new host.
     */
    public final void ensureContextWrapper() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Lazily creates the component manager using double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Rechecks under the lock so that two threads racing past the first check still
                // create only one manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // The check fails unless there is no wrapper yet or FragmentComponentManager.c of it is the same activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Called after the check so that the check sees the wrapper from any earlier attach, not
        // one made just now.
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            PasswordLoadingCallback callback = (PasswordLoadingCallback) generatedComponent();
            PasswordEmailFragment fragment = (PasswordEmailFragment) this;
            callback.onOtpRequested();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            PasswordLoadingCallback callback = (PasswordLoadingCallback) generatedComponent();
            PasswordEmailFragment fragment = (PasswordEmailFragment) this;
            callback.onOtpRequested();
        }
    }

    @Override
    public final android.view.LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone's context is a component wrapper around the inflater, so views inflated here
        // see the component context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Context getContext() {
        Context context;
        // Null only when the host context is gone and contextAvailable was false when the wrapper
        // was created.
        if (super.getContext() == null && !this.contextAvailable) {
            context = null;
        } else {
            ensureContextWrapper();
            context = this.componentContext;
        }
        return context;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass's default factory rather than replacing it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
