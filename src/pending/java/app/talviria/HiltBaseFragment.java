package app.talviria;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import com.quanofen.mobile.payee.views.fragments.biometry.CheckPinCodeFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Both attach paths cast this to CheckPinCodeFragment, so any other subclass throws
 * ClassCastException when attached.
 */
public abstract class HiltBaseFragment extends Fragment implements GeneratedComponentManager {
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public boolean contextChecked;

    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;

    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Creates the wrapper only once, from the current host context, and records whether that
     * context passes checkContext.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.M(), this);
            this.contextChecked = FragmentGetContextFix.checkContext(super.M());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked lazy creation of the component manager
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.f_2(this);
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
    public final void c0(Activity activity) {
        this.X = true;
        ViewComponentManager$FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Attaching again with a different activity fails here. A wrapper left from an earlier
        // attach must belong to the same activity.
        Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Both c0 and d0 reach this block. The injected flag limits injection to whichever runs
        // first.
        if (!this.injected) {
            this.injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            CheckPinCodeFragment fragment = (CheckPinCodeFragment) this;
            injector.inject2();
        }
    }

    @Override
    public final void d0(Context context) {
        super.d0(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            CheckPinCodeFragment fragment = (CheckPinCodeFragment) this;
            injector.inject2();
        }
    }

    @Override
    public final LayoutInflater l0(Bundle bundle) {
        LayoutInflater inflater = super.l0(bundle);
        // Returns a clone whose context is a new wrapper around the inflater and this fragment.
        // The inflater from super is left unchanged.
        return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    // Hands out the wrapped context instead of the host's own
    @Override
    public final Context M() {
        // Returns null only when there is no host context and checkContext never passed. Otherwise
        // the wrapper is created on demand.
        if (super.M() == null && !this.contextChecked) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.b_2 f() {
        // The factory from super.getDefaultViewModelProviderFactory() is passed through DefaultViewModelFactories rather than returned
        // directly.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
