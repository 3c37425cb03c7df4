/*
 * Base class that connects RecapPrePaymentFragment to Hilt and follows the same attach sequence as
 * its sibling base class. The fragment's context is wrapped once by inject(), and the component is
 * built lazily under a lock. On the first attach the component is cast to Action and execute() is
 * called on it. Inflation and the default view model factory are routed through Hilt, and
 * getContext returns the wrapper instead of the raw context.
 */
package com.quanofen.mobile.payee.views.fragments.prepayment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.fragments.FeedbackFragment;

import payment.prepayment.Action;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_RecapPrePaymentFragment extends FeedbackFragment implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public boolean componentInjected;
    /**
     * Published through volatile plus double-checked locking on componentLock, so the manager is
     * created only once even if several threads ask for it.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injectionDone = false;

    public final void inject() {
        // Keeps the first wrapper for the rest of the instance's life and records the flag that
        // getContext uses when no base context exists.
        if (this.contextWrapper == null) {
            Context parentContext = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(parentContext, this);
            this.componentInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapperContext = this.contextWrapper;
        // Fails if the fragment is attached again to a different activity than the one its wrapper
        // was built for.
        Preconditions.checkState(wrapperContext == null ||
                FragmentComponentManager.findActivity(wrapperContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        inject();
        if (!injectionDone) {
            // Flipped before the component call, so repeated onAttach calls, or the two overloads
            // both running, execute the action only once.
            injectionDone = true;
            ((Action) generatedComponent()).execute();
        }

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
        if (!injectionDone) {
            injectionDone = true;
            ((Action) generatedComponent()).execute();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflation goes through a Hilt wrapper, so views created for this fragment can reach its
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // With no base context, the wrapper is returned only if the stored flag is set; otherwise
        // the method returns null.
        if ((super.getContext() != null) || this.componentInjected) {
            inject();
            return this.contextWrapper;
        } else {
            return null;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models obtained with this fragment's default factory go through Hilt's factory
        // first.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
