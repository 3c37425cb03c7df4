/*
 * Hilt base class for a fragment that sends its context, inflater, view-model factory and
 * component through Hilt's component managers, using ViewComponentManager.FragmentContextWrapper
 * for its wrapped contexts. Attaching builds the wrapper once, and only the first attach casts the
 * lazily built component to OnRetryListener and calls injectNavigationMoreFragment.
 * ensureContextWrapper sets contextWrapper and contextChecked together for onAttach and
 * getContext. generatedComponent creates one FragmentComponentManager under componentLock and
 * reuses it.
 */
package com.quanofen.mobile.payee.views.fragments.connected;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.fragments.FeedbackFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.components.OnRetryListener;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_NavigationMoreFragment extends FeedbackFragment
        implements GeneratedComponentManager {
    /**
     * Typed as the concrete FragmentContextWrapper because it is constructed directly here rather
     * than through a factory method.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * True when the library's context-fix flag is disabled; getContext then returns the wrapper
     * even after the base context is null.
     */
    public boolean contextChecked;
    /**
     * Volatile so threads reading it without the lock see a fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the component call, so that call happens once per instance even across
     * reattaches.
     */
    public boolean injected = false;

    // Creates the wrapped context on first use.
    public final void ensureContextWrapper() {
        // Builds the wrapper and reads the flag only on the first pass; both keep the values from
        // the first base context.
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The outer test skips the lock on the fast path; the inner test, under the lock, stops a
        // second manager from being built.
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
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // Throws IllegalStateException when an existing wrapper resolves to another activity; the
        // first attach passes because wrapper is still null.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Injection runs only on the first attach.
        if (! injected) {
            injected = true;
            OnRetryListener listener = (OnRetryListener) generatedComponent();
            NavigationMoreFragment fragment = (NavigationMoreFragment) this;
            listener.injectNavigationMoreFragment();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // This overload reuses an existing wrapper without checking which activity it came from.
        ensureContextWrapper();
        if (! injected) {
            injected = true;
            OnRetryListener listener = (OnRetryListener) generatedComponent();
            NavigationMoreFragment fragment = (NavigationMoreFragment) this;
            listener.injectNavigationMoreFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper around the inflater on every call, not the stored one, so inflated views
        // see this fragment's component.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // Before attach the base context is null and the flag is false, so the result is null and
        // no wrapper is made; otherwise the stored wrapper is returned.
        if (super.getContext() == null && ! contextChecked) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Returns what DefaultViewModelFactories.b gives for this fragment and the superclass
        // default factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.b(this, super.getDefaultViewModelProviderFactory());
    }
}
