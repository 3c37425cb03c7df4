/*
 * Connects GenerateQRCodeFragment to Hilt. It wraps the fragment's context, builds the fragment
 * component lazily, injects once on attach and wraps the default view model factory. Both onAttach
 * overloads share the injected flag, so whichever runs first performs the injection and the other
 * skips it. getContext and onGetLayoutInflater hand out wrappers created by
 * FragmentComponentManager, so code and inflated views see that wrapper rather than the host's raw
 * context.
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

import app.common.CommonFragmentInjector;

public abstract class Hilt_GenerateQRCodeFragment extends FeedbackFragment implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    /**
     * Volatile so that the double-checked locking in generatedComponent sees a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set from Hilt's context-fix flag. When true, getContext keeps returning the wrapper even
     * after super.getContext() becomes null.
     */
    public boolean hasActivityContext;
    public boolean injected = false;
    public final Object componentLock = new Object();

    /**
     * Built once from the first attached context and reused afterwards.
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
        // An unlocked read serves the common case; the second check under the lock ensures that
        // only one manager is ever created.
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
        // Attaching again to a different activity fails, because the cached wrapper still belongs
        // to the first one.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // The flag makes injection happen once, even though both onAttach overloads can run.
        if (!this.injected) {
            this.injected = true;
            CommonFragmentInjector component = (CommonFragmentInjector) generatedComponent();
            GenerateQRCodeFragment fragment = (GenerateQRCodeFragment) this;
            component.inject();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            CommonFragmentInjector component = (CommonFragmentInjector) generatedComponent();
            GenerateQRCodeFragment fragment = (GenerateQRCodeFragment) this;
            component.inject();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get a context wrapped for this fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null like Fragment.getContext before attach, and after detach when the fix is
        // enabled.
        if (super.getContext() == null && !this.hasActivityContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the standard factory with Hilt's fragment factory; GenerateQRCodeFragment's view
        // model lazy obtains it through its owner.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
