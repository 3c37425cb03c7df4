/*
 * Hilt base class for BaseOtpFragment. It wraps the fragment's context and layout inflater in a
 * component context, supplies Hilt's view-model factory, and creates its component manager lazily
 * and thread-safely. Injection runs once, on whichever onAttach overload comes first, through the
 * component cast to OtpActionListener. initializeComponentContext has to run before getContext can
 * return the wrapper, and both onAttach overloads call it.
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

import enrollment.otp.OtpActionListener;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_BaseOtpFragment extends FeedbackFragment implements GeneratedComponentManager {
    /**
     * volatile so that the double-checked locking in generatedComponent publishes a fully
     * constructed manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public ContextWrapper componentContextWrapper;

    public boolean hiltContextAvailable;

    public boolean injected = false;

    /**
     * The body runs only while no wrapper exists, so later calls keep the first one. The flag read
     * here decides whether getContext may still return that wrapper after the base context becomes
     * null.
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
        // The fragment's own default factory is wrapped by Hilt's fragment factory, with the base
        // factory passed in as the fallback.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null while detached unless the flag is set; with the flag set, the existing
        // wrapper is returned even after detach.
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
        // The cloned inflater carries the component context, so views inflated through it receive
        // that context.
        return superInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        final ContextWrapper contextWrapper = this.componentContextWrapper;

        // Throws IllegalStateException if a wrapper from an earlier attach belongs to a different
        // activity, which happens when the same instance is reattached to a new host.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        this.initializeComponentContext();
        // The flag limits injection to one run, since both onAttach overloads can run for a single
        // attach.
        if (!this.injected) {
            this.injected = true;
            final OtpActionListener generatedComponent = (OtpActionListener) this.generatedComponent();
            final BaseOtpFragment fragment = (BaseOtpFragment) this;

            generatedComponent.onAction();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            final OtpActionListener generatedComponent = (OtpActionListener) this.generatedComponent();
            final BaseOtpFragment fragment = (BaseOtpFragment) this;

            generatedComponent.onAction();
        }
    }

    @Override
    public final Object generatedComponent() {

        // Double-checked: the unlocked read skips the lock once the manager exists, and the check
        // under the lock keeps two threads from each creating one.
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
