/*
 * Hilt base class for a fragment whose context, inflater, view-model factory and component go
 * through a Hilt FragmentComponentManager. On attach it builds the context wrapper once, then,
 * only on the first attach, casts the component to OnSecretsFormAction and passes this fragment,
 * cast to SecretsFormFragment, to onSecretsFormAction. ensureContextWrapper fills contextWrapper
 * and contextChecked together for onAttach and getContext to read. generatedComponent lazily
 * creates one manager under componentLock.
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

import app.components.OnSecretsFormAction;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_SecretsFormFragment extends FeedbackFragment implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    /**
     * True when the library's context-fix flag is disabled; getContext then hands back the stored
     * wrapper even if the base context is null.
     */
    public boolean contextChecked;
    /**
     * Volatile so the manager written inside the lock is fully visible to threads that read it
     * without locking.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards the one-time component call; it is set first, so the call is not retried even if it
     * throws.
     */
    public boolean injected = false;

    // Creates the wrapped context on first use.
    public final void ensureContextWrapper() {
        // The wrapper and flag are set only on this first pass; later calls leave both untouched.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The check is repeated inside the synchronized block because another thread may have
        // built the manager while this one waited.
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
        // A first attach passes because wrapper is null; a second attach to a different activity
        // throws IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Injection runs only on the first attach.
        if (!injected) {
            injected = true;
            ((OnSecretsFormAction) generatedComponent())
                    .onSecretsFormAction((SecretsFormFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // This overload skips the activity check that the Activity overload makes before reusing
        // the wrapper.
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((OnSecretsFormAction) generatedComponent())
                    .onSecretsFormAction((SecretsFormFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper per call, built around the inflater, so inflated views reach this
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // Null comes back only while the base context is null and the flag is false, as before
        // attach; no wrapper is built in that case.
        if (super.getContext() == null && !contextChecked) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory becomes the delegate of Hilt's fragment factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
