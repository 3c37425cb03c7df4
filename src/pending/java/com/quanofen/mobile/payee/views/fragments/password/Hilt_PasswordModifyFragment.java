package com.quanofen.mobile.payee.views.fragments.password;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.fragments.FeedbackFragment;
import app.password.PasswordModifyCallback;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f_2;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Only PasswordModifyFragment may extend this, since both attach paths cast this to it. Wraps the
 * context and runs one-time setup from generatedComponent() on first attach.
 */
public abstract class Hilt_PasswordModifyFragment extends FeedbackFragment implements GeneratedComponentManager {
    public ViewComponentManager$FragmentContextWrapper componentContext;
    public boolean contextAvailable;
    public volatile f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * The wrapper is created once; contextAvailable is captured then and never recomputed.
     */
    public final void ensureContextWrapper() {
        if (this.componentContext == null) {
            this.componentContext = new ViewComponentManager$FragmentContextWrapper(super.M(), this);
            this.contextAvailable = FragmentGetContextFix.isContextAvailable(super.M());
        }
    }

    // Lazily creates the component manager using double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new f_2(this);
                }
            }
        }
        // Volatile makes the instance created under the lock visible to threads that skip the
        // lock.
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void c0(Activity activity) {
        X = true;
        ViewComponentManager$FragmentContextWrapper contextWrapper = this.componentContext;
        // Fails unless no wrapper exists yet or f_2.c of the existing wrapper is this same
        // activity.
        Preconditions.checkState(contextWrapper == null || f_2.c(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Setup runs at most once per instance, whichever attach path gets here first.
        if (!this.injected) {
            this.injected = true;
            PasswordModifyCallback callback = (PasswordModifyCallback) generatedComponent();
            PasswordModifyFragment fragment = (PasswordModifyFragment) this;
            callback.onModificationDone();
        }
    }

    @Override
    public final void d0(Context context) {
        super.d0(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            PasswordModifyCallback callback = (PasswordModifyCallback) generatedComponent();
            PasswordModifyFragment fragment = (PasswordModifyFragment) this;
            callback.onModificationDone();
        }
    }

    @Override
    public final android.view.LayoutInflater l0(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.l0(savedInstanceState);
        return layoutInflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public final Context M() {
        Context context;
        // Null only when the base context is null and none was available when the wrapper was
        // built.
        if (super.M() == null && !this.contextAvailable) {
            context = null;
        } else {
            ensureContextWrapper();
            context = this.componentContext;
        }
        return context;
    }

    @Override
    public final ViewModelProvider.b_2 f() {
        return DefaultViewModelFactories.getViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
