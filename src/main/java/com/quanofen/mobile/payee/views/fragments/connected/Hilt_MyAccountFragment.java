/*
 * Hilt base class for a fragment that sends its context, inflater, view-model factory and
 * component through a Hilt FragmentComponentManager. Attaching creates the wrapped context once,
 * and the first attach alone casts the component to OnSessionEventListener and calls
 * onSessionEvent. The contextWrapper and contextChecked fields are filled in together by
 * ensureContextWrapper and read by onAttach and getContext. componentManager is built lazily under
 * componentLock and then shared by every caller of generatedComponent.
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

import app.components.OnSessionEventListener;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_MyAccountFragment extends FeedbackFragment implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    /**
     * Holds the library's get-context-fix-disabled flag; when true, getContext returns the wrapper
     * even once the base context is null.
     */
    public boolean contextChecked;
    /**
     * Volatile is what makes the unlocked null test in generatedComponent see a completely
     * constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Flipped to true before the component call, so a detach and reattach of the same instance
     * does not repeat it.
     */
    public boolean injected = false;

    // Creates the wrapped context on first use.
    public final void ensureContextWrapper() {
        // Reached with a null wrapper only once, so the flag is read from the first base context
        // and never refreshed.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The outer test avoids locking on every call; the inner one, under the lock, ensures at
        // most one manager is ever constructed.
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
        // Passes when no wrapper exists yet or when the wrapper unwraps to this same activity;
        // otherwise it throws IllegalStateException before any wrapper is reused.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Injection runs only on the first attach.
        if (! injected) {
            injected = true;
            OnSessionEventListener listener = (OnSessionEventListener) generatedComponent();
            MyAccountFragment fragment = (MyAccountFragment) this;
            listener.onSessionEvent();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // No same-activity check here, so a reattach through this overload keeps the wrapper built
        // on the first attach.
        ensureContextWrapper();
        if (! injected) {
            injected = true;
            OnSessionEventListener listener = (OnSessionEventListener) generatedComponent();
            MyAccountFragment fragment = (MyAccountFragment) this;
            listener.onSessionEvent();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater freshly each call, so views inflated for this fragment see a context
        // tied to its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // Example: before the first attach the base context is null and contextChecked is false,
        // so the result is null and no wrapper is created; once attached, the wrapper is returned.
        if (super.getContext() == null && ! contextChecked) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory receives the superclass default factory to delegate to.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
