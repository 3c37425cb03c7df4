/*
 * Base class for PasswordConfirmFragment that binds it to a Hilt fragment component. A context
 * wrapper is built once from the host context, and a FragmentComponentManager is created lazily.
 * On the first attach, the generated component is cast to PasswordFlowCallback and its
 * onPasswordSaved is called. Both onAttach overloads share the injected flag, so that call runs at
 * most once per instance. getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory
 * pass the wrapper, or a wrapped factory, on to the rest of the fragment.
 */
package com.quanofen.mobile.payee.views.fragments.password;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.fragments.FeedbackFragment;
import app.password.PasswordFlowCallback;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_PasswordConfirmFragment extends FeedbackFragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    /**
     * Read by getContext: when true, the wrapper is still returned after super.getContext() has
     * become null.
     */
    public boolean contextAvailable;
    /**
     * Volatile so that a manager published inside the lock is visible to threads that read it
     * without taking the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the callback runs, so a later onAttach through either overload skips it.
     */
    public boolean injected = false;

    /**
     * Does nothing once the wrapper exists, so a later host context never replaces it.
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
                // The second check stops a thread that waited on the lock from replacing a manager
                // another thread has just created.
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
        // Passes if no wrapper exists yet or if FragmentComponentManager.c of the existing one is this same activity
        // instance.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Runs after the check, so the wrapper compared there is the one left from an earlier
        // attach.
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            PasswordFlowCallback callback = (PasswordFlowCallback) generatedComponent();
            PasswordConfirmFragment fragment = (PasswordConfirmFragment) this;
            callback.onPasswordSaved();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            PasswordFlowCallback callback = (PasswordFlowCallback) generatedComponent();
            PasswordConfirmFragment fragment = (PasswordConfirmFragment) this;
            callback.onPasswordSaved();
        }
    }

    @Override
    public final android.view.LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflating through a clone that carries a component wrapper gives this fragment's views
        // the component context instead of the plain one.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Context getContext() {
        Context context;
        // Returns null only when the host context is gone and the flag read when the wrapper was
        // made is false.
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
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
