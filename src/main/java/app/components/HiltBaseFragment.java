/*
 * Base DialogFragment carrying the Hilt wiring for fragment injection. On first attach it wraps
 * the host context in a component-aware ContextWrapper, lazily builds a FragmentComponentManager,
 * and casts the generated component to FragmentInjector to inject once. getContext, the layout
 * inflater and the default ViewModel factory are all routed through Hilt, so views and view models
 * created by subclasses see the fragment component.
 */
package app.components;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBaseFragment extends DialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    public android.content.ContextWrapper componentContextWrapper;
    public boolean disableGetContextFix;
    /**
     * Guards against injecting twice when both onAttach overloads run for the same attach.
     */
    public boolean injected;

    public HiltBaseFragment() {
        super(0);
        this.componentLock = new Object();
        this.injected = false;
    }

    /**
     * Creates the wrapper once per instance and reads the fix flag from the same base context at
     * that moment.
     */
    public final void injectIfNeeded() {
        if (componentContextWrapper == null) {
            Context context = super.getContext();
            this.componentContextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With the fix enabled, a detached fragment reports null instead of a stale wrapper; with
        // it disabled, the last wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) return null;
        injectIfNeeded();
        return componentContextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper w = componentContextWrapper;
        // Throws IllegalStateException when a retained instance is re-attached to a different
        // activity, because the wrapper and component belong to the first activity.
        Preconditions.checkState(w == null || FragmentComponentManager.findActivity(w) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        injectIfNeeded();
        if (!injected) {
            // The flag is set before inject runs, so the other onAttach overload skips injection
            // for the same attach.
            injected = true;
            ((FragmentInjector) generatedComponent()).inject();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with a wrapped context lets views inflated by this fragment resolve
        // the fragment component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one, so view models declared for Hilt are injected
        // while others fall back to the default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
