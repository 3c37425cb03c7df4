/*
 * Hilt base class for FinishEnrollmentFragment. It supplies a component-aware context and inflater
 * and Hilt's view-model factory. Its component manager is created once under a lock and reused. On
 * the first onAttach of either overload, it casts the component to NavigationListener and calls
 * onNavigate a single time for the instance. The context wrapper is made by
 * initializeComponentContext, which onAttach and getContext both call before using it.
 */
package com.quanofen.mobile.payee.views.fragments.enrollment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.fragments.FeedbackFragment;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import enrollment.otp.NavigationListener;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_FinishEnrollmentFragment extends FeedbackFragment implements GeneratedComponentManager {
    /**
     * volatile so the lazily set manager is safely published across threads by the double-checked
     * locking below.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public ContextWrapper componentContextWrapper;

    public boolean hiltContextAvailable;

    public boolean injected = false;

    /**
     * Creates the wrapper only on the first call and records the flag at that moment; later calls
     * change nothing.
     */
    public final void initializeComponentContext() {

        if (this.componentContextWrapper == null) {
            Context context = super.getContext();
            this.componentContextWrapper = FragmentComponentManager.createContextWrapper(context, this);

            this.hiltContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base factory in Hilt's fragment factory, which uses the base factory as its
        // fallback.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Detached with the flag false gives null. In every other case the wrapper is returned,
        // including after detach when the flag is set and a wrapper already exists.
        if (super.getContext() == null && !this.hiltContextAvailable) {
            return null;
        } else {
            this.initializeComponentContext();
            return this.componentContextWrapper;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater gives inflated views the component context instead of the plain host
        // context.
        return superInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        final ContextWrapper contextWrapper = this.componentContextWrapper;

        // Rejects a reattach to a different activity with IllegalStateException when a wrapper
        // from an earlier attach already exists.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        this.initializeComponentContext();
        // injected ensures onNavigate on the component runs once, even though both onAttach
        // overloads can run for one attach.
        if (!this.injected) {
            this.injected = true;
            final NavigationListener generatedComponent = (NavigationListener) this.generatedComponent();
            final FinishEnrollmentFragment fragment = (FinishEnrollmentFragment) this;

            generatedComponent.onNavigate();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            final NavigationListener generatedComponent = (NavigationListener) this.generatedComponent();
            final FinishEnrollmentFragment fragment = (FinishEnrollmentFragment) this;

            generatedComponent.onNavigate();
        }
    }

    @Override
    public final Object generatedComponent() {

        // Checked once without the lock for speed, then again under componentLock, so concurrent
        // first calls still produce a single manager.
        if (componentManager == null) {

            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }
}
