/*
 * Gives PasswordFragment dependency injection: on attach it wraps the context, builds the
 * component manager lazily and, once per instance, calls refresh on the component object.
 * getContext, the layout inflater and the view-model factory then hand out objects tied to this
 * fragment's component.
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
import app.fragments.Refreshable;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_PasswordFragment extends FeedbackFragment implements ComponentHolder {
    /**
     * Created once and then kept, so onAttach can compare its activity with a later one.
     */
    public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;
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
            fragmentContextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            hasContextInjection = FragmentGetContextFix.isHiltContext(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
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
        // Sets the framework's mCalled flag instead of calling the base onAttach(Activity), which
        // the framework checks after onAttach returns.
        this.mCalled = true;
        Context context = fragmentContextWrapper;
        // Fails only if a wrapper exists and was built for a different activity, that is, a
        // retained instance reattached elsewhere.
        StateChecks.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            Refreshable refreshable = (Refreshable) generatedComponent();
            PasswordFragment fragment = (PasswordFragment) this;
            refreshable.refresh();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            // Both overloads can run in one attach because the base onAttach(Context) can forward
            // to onAttach(Activity); the flag keeps refresh to one call.
            injected = true;
            Refreshable refreshable = (Refreshable) generatedComponent();
            PasswordFragment fragment = (PasswordFragment) this;
            refreshable.refresh();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !hasContextInjection) {
            return null;
        }
        // When the base context is gone, the stored wrapper is returned only if
        // hasContextInjection was set; otherwise null.
        initContextWrapper();
        return fragmentContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
