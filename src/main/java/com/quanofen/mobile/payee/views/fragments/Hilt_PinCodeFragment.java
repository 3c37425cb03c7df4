/*
 * Gives PinCodeFragment dependency injection: on attach it wraps the context, creates the
 * component manager on first use and runs the injector at most once per instance. getContext, the
 * layout inflater and the view-model factory then hand out wrapped objects tied to this fragment's
 * component.
 */
package com.quanofen.mobile.payee.views.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;


import app.fragments.FeedbackFragment;
import app.fragments.FragmentMembersInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_PinCodeFragment extends FeedbackFragment implements GeneratedComponentManager<Object> {
    /**
     * Built once by initContextWrapper and then kept, which lets onAttach spot a later attach to
     * another activity.
     */
    public ContextWrapper fragmentContextWrapper;
    public boolean hasContextInjection;
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void initContextWrapper() {
        if (fragmentContextWrapper == null) {
            fragmentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasContextInjection = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // The second null check inside the lock stops two threads that both saw null from
            // creating two managers.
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
        Context context = fragmentContextWrapper;
        // On first attach the wrapper is null and the check passes; a retained fragment reattached
        // to a new activity still holds the old wrapper and fails it.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        initContextWrapper();
        // The base onAttach(Context) also calls onAttach(Activity) when hosted by an activity, so
        // one attach can reach both overloads; the flag limits injection to one run.
        if (!injected) {
            injected = true;
            FragmentMembersInjector injector = (FragmentMembersInjector) generatedComponent();
            PinCodeFragment fragment = (PinCodeFragment) this;
            injector.injectPinCodeFragment();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            FragmentMembersInjector injector = (FragmentMembersInjector) generatedComponent();
            PinCodeFragment fragment = (PinCodeFragment) this;
            injector.injectPinCodeFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // With no base context, null is returned unless the fix flag was set, in which case the
        // stored wrapper is still returned.
        if (super.getContext() == null && !hasContextInjection) {
            return null;
        }
        initContextWrapper();
        return fragmentContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
