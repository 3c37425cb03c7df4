/*
 * Base fragment that ties a fragment into Hilt. It lazily creates a component manager and wraps
 * the host context once, so callers and inflated views see the component's context. Dependencies
 * are injected on the first attach only. getContext, onGetLayoutInflater and both onAttach
 * overloads rely on the wrapper from ensureContextWrapper, and the default view model factory is
 * routed through Hilt.
 */
package app.talviria;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import com.quanofen.mobile.payee.views.fragments.biometry.CheckPinCodeFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBaseFragment extends Fragment implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public boolean contextChecked;

    /**
     * Volatile so that a thread seeing a non-null manager in the unlocked check also sees it fully
     * built.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();
    /**
     * Set before injecting, so that when both onAttach overloads run for one attach the injector
     * is called only once.
     */
    public boolean injected = false;

    /**
     * Creates the wrapper only once, from the current host context, and records whether that
     * context passes isFragmentGetContextFixDisabled.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked lazy creation of the component manager
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public HiltBaseFragment() {
    }

    public HiltBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Any wrapper built earlier must belong to this same activity, or checkState throws with
        // this message; on the first attach the wrapper is null and the check passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // The generated component must implement FragmentInjector and this fragment must be a
            // CheckPinCodeFragment, or these casts throw ClassCastException.
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            CheckPinCodeFragment fragment = (CheckPinCodeFragment) this;
            injector.inject2();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            CheckPinCodeFragment fragment = (CheckPinCodeFragment) this;
            injector.inject2();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned around a component wrapper, so views inflated through it get a
        // context tied to this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Hands out the wrapped context instead of the host's own
    @Override
    public final Context getContext() {
        // Before the first attach contextChecked is still false, so null is returned. After detach
        // the stored wrapper is returned only if the flag recorded at creation said the fix was
        // disabled.
        if (super.getContext() == null && !this.contextChecked) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The factory from super.getDefaultViewModelProviderFactory() is passed through DefaultViewModelFactories rather than returned
        // directly.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
