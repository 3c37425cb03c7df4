/*
 * Base class for a fragment cast to PasswordModifyFragment, supplying it with a Hilt component
 * context. ensureContextWrapper wraps the host context once, and generatedComponent creates a
 * FragmentComponentManager on first call using a per-instance lock. The first onAttach casts the
 * component to PasswordModifyCallback and calls onModificationDone. Both onAttach overloads share
 * the injected flag, so that call happens at most once per instance. getContext,
 * onGetLayoutInflater and getDefaultViewModelProviderFactory expose the wrapper or a wrapped
 * factory.
 */
package com.quanofen.mobile.payee.views.fragments.password;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.fragments.FeedbackFragment;
import app.password.PasswordModifyCallback;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_PasswordModifyFragment extends FeedbackFragment implements GeneratedComponentManager {
    /**
     * Created once; every later getContext that does not return null returns this same object.
     */
    public ContextWrapper componentContext;
    /**
     * Decides whether getContext still hands out the wrapper when super.getContext() is null.
     */
    public boolean contextAvailable;
    public volatile FragmentComponentManager componentManager;
    /**
     * Per-instance lock, so creating managers for separate fragments never contends.
     */
    public final Object componentLock = new Object();
    /**
     * Becomes true before the callback runs, so the callback is never repeated on reattach.
     */
    public boolean injected = false;

    /**
     * No-op once the wrapper exists; a reattach keeps the wrapper made for the first host.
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
                    // Only the thread that finds the field still null while holding the lock
                    // creates the manager.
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
        // Fails unless no wrapper exists yet or FragmentComponentManager.c of the existing wrapper is this same
        // activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Follows the check on purpose: building the wrapper first would make the check compare
        // the new wrapper instead of an earlier one.
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            PasswordModifyCallback callback = (PasswordModifyCallback) generatedComponent();
            PasswordModifyFragment fragment = (PasswordModifyFragment) this;
            callback.onModificationDone();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            PasswordModifyCallback callback = (PasswordModifyCallback) generatedComponent();
            PasswordModifyFragment fragment = (PasswordModifyFragment) this;
            callback.onModificationDone();
        }
    }

    @Override
    public final android.view.LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment receive a component wrapper made from the inflater's
        // context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Context getContext() {
        Context context;
        // Example: when the host context is null and the flag is true, execution goes to the else
        // branch and the existing wrapper is returned.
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
        // Wraps, rather than replaces, the factory from the superclass.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
