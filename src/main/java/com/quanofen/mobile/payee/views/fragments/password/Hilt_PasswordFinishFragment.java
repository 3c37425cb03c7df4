/*
 * Base class for a fragment cast to PasswordFinishFragment, giving it a Hilt component context.
 * ensureContextWrapper builds the wrapper once, and generatedComponent lazily creates a
 * FragmentComponentManager. The first onAttach casts the component to PasswordEmailCallback and
 * calls onEmailValidated. The shared injected flag keeps that call to at most once per instance,
 * across both onAttach overloads. getContext and onGetLayoutInflater then hand out the component
 * context, and getDefaultViewModelProviderFactory wraps the inherited factory.
 */
package com.quanofen.mobile.payee.views.fragments.password;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.fragments.FeedbackFragment;
import app.password.PasswordEmailCallback;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_PasswordFinishFragment extends FeedbackFragment implements GeneratedComponentManager {
    /**
     * Stays null until the first ensureContextWrapper call, which happens on attach or in
     * getContext.
     */
    public ContextWrapper componentContext;
    /**
     * Consulted by getContext to decide whether the wrapper is still returned once the host
     * context is null.
     */
    public boolean contextAvailable;
    /**
     * Volatile, so the unlocked first read in generatedComponent sees a manager that another
     * thread stored inside the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards the component callback; it is set to true before the call, so no path can re-enter
     * it.
     */
    public boolean injected = false;

    /**
     * The wrapper is made once, and contextAvailable is fixed from super.getContext() at that time.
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
                if (this.componentManager == null) {
                    // Reached only by the first thread to hold the lock while the field is null;
                    // later callers reuse that manager.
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
        // A repeat attach must be to the same activity as FragmentComponentManager.c of the existing wrapper; otherwise
        // the check fails.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Ordering matters: the check runs before the wrapper is made, so on the first attach it
        // compares against null and passes.
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            PasswordEmailCallback callback = (PasswordEmailCallback) generatedComponent();
            PasswordFinishFragment fragment = (PasswordFinishFragment) this;
            // Triggered by whichever onAttach overload runs first; the other overload finds
            // injected already set.
            callback.onEmailValidated();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            PasswordEmailCallback callback = (PasswordEmailCallback) generatedComponent();
            PasswordFinishFragment fragment = (PasswordFinishFragment) this;
            callback.onEmailValidated();
        }
    }

    @Override
    public final android.view.LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a component wrapper as their context, made from the
        // inflater's own context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Context getContext() {
        Context context;
        // Example: if the wrapper was made while the flag was false and the fragment has since
        // detached, this returns null instead of the stale wrapper.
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
        // The inherited default factory is passed in and wrapped.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
