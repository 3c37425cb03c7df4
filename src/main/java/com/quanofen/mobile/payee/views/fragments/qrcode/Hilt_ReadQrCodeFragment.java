/*
 * Connects ReadQrCodeFragment to Hilt: it provides a wrapped context, a lazily built component, a
 * one-time injection on attach and a wrapped default view model factory. The injected flag is
 * shared by both onAttach overloads, so injection runs once whichever is called first. The context
 * wrapper is created from the first attached context and kept, which is why reattaching to another
 * activity is rejected. onAttach(Context) is not final here, so a subclass may override it but
 * must call super to keep injection.
 */
package com.quanofen.mobile.payee.views.fragments.qrcode;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.fragments.FeedbackFragment;

import qrcode.ReadQrCodeComponent;

public abstract class Hilt_ReadQrCodeFragment extends FeedbackFragment implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    /**
     * Volatile so that readers outside the lock in generatedComponent see the manager only once it
     * is fully constructed.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Mirrors Hilt's context-fix flag: when true, getContext returns the wrapper even after the
     * fragment loses its context.
     */
    public boolean hasActivityContext;
    public boolean injected = false;
    public final Object componentLock = new Object();

    /**
     * Lazily creates the wrapper from the currently attached context; later calls keep the first
     * one.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.hasActivityContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the second check under componentLock prevents two threads from
        // each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Throws when the cached wrapper belongs to an activity other than the one now attaching.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Guards against a second injection when the other onAttach overload also runs.
        if (!this.injected) {
            this.injected = true;
            ReadQrCodeComponent component = (ReadQrCodeComponent) generatedComponent();
            ReadQrCodeFragment fragment = (ReadQrCodeFragment) this;
            component.inject();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ReadQrCodeComponent component = (ReadQrCodeComponent) generatedComponent();
            ReadQrCodeFragment fragment = (ReadQrCodeFragment) this;
            component.inject();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a Hilt context wrapper, so views inflated for this fragment see
        // that context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Without an attached context and with the fix enabled, this behaves like
        // Fragment.getContext and returns null.
        if (super.getContext() == null && !this.hasActivityContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is wrapped by Hilt's fragment factory, so view models requested
        // through it are created by Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
