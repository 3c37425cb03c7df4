/*
 * Hilt base class for a fragment that routes its context, layout inflater, view-model factory and
 * component through a Hilt FragmentComponentManager. Attaching builds a context wrapper once, and
 * only the first attach casts the component to Clearable and calls clear. contextWrapper and
 * contextChecked are set together in ensureContextWrapper and read by onAttach and getContext. The
 * component manager is created lazily and once, under componentLock, and reused by every
 * generatedComponent call.
 */
package com.quanofen.mobile.payee.views.fragments.connected;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import app.fragments.FeedbackFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.components.Clearable;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_SettingsFragment extends FeedbackFragment implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    /**
     * Caches the library's context-fix-disabled flag; when true, getContext keeps returning the
     * wrapper after the base context becomes null.
     */
    public boolean contextChecked;
    /**
     * Volatile is required for the unlocked read in generatedComponent to see a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Marked true before clear is called, so repeat attaches of one instance call it only once.
     */
    public boolean injected = false;

    // Creates the wrapped context on first use.
    public final void ensureContextWrapper() {
        // Runs its body at most once per instance, so the wrapper keeps the first base context it
        // saw.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked: skips locking once the manager exists, and re-tests under the lock so
        // two threads cannot both create one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Throws IllegalStateException if an existing wrapper leads to a different activity than
        // the one now attaching; with no wrapper yet, it passes.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Injection runs only on the first attach.
        if (! injected) {
            injected = true;
            Clearable clearable = (Clearable) generatedComponent();
            SettingsFragment fragment = (SettingsFragment) this;
            clearable.clear();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Reuses any existing wrapper with no activity check, unlike the Activity overload.
        ensureContextWrapper();
        if (! injected) {
            injected = true;
            Clearable clearable = (Clearable) generatedComponent();
            SettingsFragment fragment = (SettingsFragment) this;
            clearable.clear();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater anew, so inflated views get a context bound to this
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // Before attach the base context is null and the flag is false, so this returns null
        // without building a wrapper; afterwards it returns the single stored wrapper.
        if (super.getContext() == null && ! contextChecked) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass default factory is handed to Hilt's fragment factory to delegate to.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
