/*
 * Hilt base class for a fragment that routes its context, layout inflater, view-model factory and
 * component through a Hilt FragmentComponentManager. Each attach builds the wrapped context once,
 * and only the first attach casts the lazily built component to OnDismissListener and calls
 * onDismiss. ensureContextWrapper, onAttach and getContext share the contextWrapper and
 * contextChecked fields, which are set together exactly once. generatedComponent guards
 * componentManager with componentLock so any thread gets the same manager.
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

import app.components.OnDismissListener;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ConnectedWebViewFragment extends FeedbackFragment implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    /**
     * True when the library's context-fix flag is disabled; getContext then keeps returning the
     * wrapper even after the base context has gone null.
     */
    public boolean contextChecked;
    /**
     * Volatile so a thread that reads it outside the lock sees a fully built manager, never a
     * half-built one.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the component call, so any later attach of the same instance skips that call.
     */
    public boolean injected = false;

    // Creates the wrapped context on first use.
    public final void ensureContextWrapper() {
        // Both fields are written only here and only once, so a later attach reuses the first
        // wrapper; only the Activity overload of onAttach checks that it still fits.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked test skips the lock once the manager exists, and
        // the test inside the lock stops two threads from each building one.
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
        // Throws IllegalStateException when a wrapper already exists for a different activity,
        // such as an instance kept across a recreation; on a first attach wrapper is null, so the
        // check passes.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Injection runs only on the first attach.
        if (! injected) {
            injected = true;
            OnDismissListener listener = (OnDismissListener) generatedComponent();
            ConnectedWebViewFragment fragment = (ConnectedWebViewFragment) this;
            listener.onDismiss();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Unlike the Activity overload, this one reuses an existing wrapper without checking which
        // activity it belongs to.
        ensureContextWrapper();
        if (! injected) {
            injected = true;
            OnDismissListener listener = (OnDismissListener) generatedComponent();
            ConnectedWebViewFragment fragment = (ConnectedWebViewFragment) this;
            listener.onDismiss();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Builds a new wrapper around the inflater on every call, not a cached one, so views
        // inflated through it resolve to this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // Before attach, super.getContext() is null and contextChecked is still false, so null is
        // returned and no wrapper is built; with the flag disabled, the first wrapper is returned
        // even after detach.
        if (super.getContext() == null && ! contextChecked) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed to Hilt's fragment factory as the fallback.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
