/*
 * Hilt base for FinishChangePinFragment, holding the dependency-injection plumbing. On the first
 * attach it builds a wrapped context and then calls the component, cast to PinFlowCallback,
 * exactly once. getContext and onGetLayoutInflater hand out that wrapped context. The ViewModel
 * factory is wrapped by Hilt's defaults. The component manager is created lazily on first use and
 * is thread-safe.
 */
package com.quanofen.mobile.payee.views.fragments.changepin;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

import app.fragments.FeedbackFragment;

import app.changepin.PinFlowCallback;

public abstract class Hilt_FinishChangePinFragment extends FeedbackFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * Set from the get-context-fix flag; it decides whether getContext may return the wrapper
     * while the fragment has no base context.
     */
    public boolean hasHiltContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Keeps onComplete to a single call, even though both onAttach overloads can run on the same
     * attach.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Throws IllegalStateException if an existing wrapper belongs to a different activity,
        // meaning the fragment was reattached elsewhere.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        this.initContextWrapper();
        // The flag is set before the call, so a re-entrant attach does not run it twice.
        if (!this.injected) {
            this.injected = true;
            PinFlowCallback callback = (PinFlowCallback) this.generatedComponent();
            FinishChangePinFragment fragment = (FinishChangePinFragment) this;
            callback.onComplete();
        }

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            PinFlowCallback callback = (PinFlowCallback) this.generatedComponent();
            FinishChangePinFragment fragment = (FinishChangePinFragment) this;
            callback.onComplete();
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the Hilt wrapper as their context, so views can reach the fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            // Built only once; later attaches keep the first wrapper, which is why
            // onAttach(Activity) checks that the activity matches.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and the flag is false. Otherwise it
        // returns the wrapper, creating it if needed.
        if (super.getContext() == null && !this.hasHiltContext) {
            return null;
        } else {
            this.initContextWrapper();
            return (Context) this.contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt can supply ViewModels it knows about and fall back to
        // the super factory for others.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the common path skip the lock, and the
        // second check inside the lock stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }
}
