/*
 * Hilt base class for DescribeEnrollmentFragment, with the same flow as the other Hilt fragment
 * bases. The fragment's context and inflater are wrapped in a component context, and view models
 * come from Hilt's fragment factory. The component manager is built lazily under a lock. On the
 * first onAttach of either overload, the component is cast to FinishEnrollmentListener and
 * onFinish is called once per instance. getContext returns the wrapper only after
 * initializeComponentContext has created it.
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

import enrollment.otp.FinishEnrollmentListener;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_DescribeEnrollmentFragment extends FeedbackFragment implements GeneratedComponentManager {
    /**
     * Read outside the lock in generatedComponent; volatile makes a manager written by one thread
     * fully visible to others.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public ContextWrapper componentContextWrapper;

    public boolean hiltContextAvailable;

    public boolean injected = false;

    /**
     * Idempotent: once a wrapper exists, repeated calls from getContext and onAttach leave it and
     * the stored flag unchanged.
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
        // Hilt's fragment factory is returned, with the base factory passed in as its fallback.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // When the base context is null and the flag is false, the result is null. Otherwise the
        // wrapper is created if needed and returned, so with the flag set it stays available after
        // detach.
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
        // Views inflated for this fragment get the component context through the cloned inflater.
        return superInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        final ContextWrapper contextWrapper = this.componentContextWrapper;

        // A wrapper from an earlier attach must belong to this activity; otherwise
        // IllegalStateException is thrown.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        this.initializeComponentContext();
        // Guards against injecting twice, since both onAttach overloads can run during one attach.
        if (!this.injected) {
            this.injected = true;
            final FinishEnrollmentListener generatedComponent = (FinishEnrollmentListener) this.generatedComponent();
            final DescribeEnrollmentFragment fragment = (DescribeEnrollmentFragment) this;

            // The component is built by the manager on first use, so this is its first creation
            // unless generatedComponent was called earlier.
            generatedComponent.onFinish();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            final FinishEnrollmentListener generatedComponent = (FinishEnrollmentListener) this.generatedComponent();
            final DescribeEnrollmentFragment fragment = (DescribeEnrollmentFragment) this;

            generatedComponent.onFinish();
        }
    }

    @Override
    public final Object generatedComponent() {

        // The first null check avoids locking on every call; the second, under componentLock,
        // ensures only one manager is ever created.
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
