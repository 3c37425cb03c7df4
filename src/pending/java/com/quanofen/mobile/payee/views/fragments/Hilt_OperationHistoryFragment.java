/*
 * Gives OperationHistoryFragment dependency injection: on attach it wraps the context in a
 * fragment context wrapper, creates the component manager lazily and runs the injector at most
 * once per instance. getContext, the layout inflater and the view-model factory then hand out
 * objects tied to this fragment's component.
 */
package com.quanofen.mobile.payee.views.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import checks.StateChecks;

import app.di.ComponentHolder;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.di.ViewModelFactories;

import app.fragments.FeedbackFragment;
import app.fragments.FragmentEntryPoint;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_OperationHistoryFragment extends FeedbackFragment implements ComponentHolder {
    /**
     * Built once by initContextWrapper and then kept, which lets onAttach spot a later attach to a
     * different activity.
     */
    public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;
    public boolean hasContextInjection;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before injecting, so a second onAttach call during the same attach skips injection.
     */
    public boolean injected = false;

    public final void initContextWrapper() {
        if (fragmentContextWrapper == null) {
            fragmentContextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            hasContextInjection = FragmentGetContextFix.isHiltContext(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // Double-checked locking: the outer check avoids the lock once the manager exists, the
            // inner one keeps two racing threads from building two managers.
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
        // Sets mCalled directly instead of running the base onAttach(Activity); the framework
        // checks this flag after onAttach and throws if it is unset.
        this.mCalled = true;
        Context context = fragmentContextWrapper;
        // Passes on first attach, when the wrapper is still null; fails when a retained instance
        // is attached to a new activity.
        StateChecks.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            FragmentEntryPoint injector = (FragmentEntryPoint) generatedComponent();
            OperationHistoryFragment fragment = (OperationHistoryFragment) this;
            injector.injectOperationHistoryFragment();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            FragmentEntryPoint injector = (FragmentEntryPoint) generatedComponent();
            OperationHistoryFragment fragment = (OperationHistoryFragment) this;
            injector.injectOperationHistoryFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a wrapper tied to this fragment, so views can resolve its component.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !hasContextInjection) {
            return null;
        }
        initContextWrapper();
        return fragmentContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
