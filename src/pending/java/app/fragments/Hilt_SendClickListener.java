/*
 * Hilt base for SendClickListener: it creates the fragment component on first use, injects once
 * when first attached, and supplies a component-aware context, inflater and view-model factory.
 * Injection casts the generated component to Hilt_CampaignService and calls its inject method.
 * initializeComponentContext must run before getContext returns the wrapper, and both attach paths
 * call it first.
 */
package app.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.hilt.components.GeneratedComponentManager;
import app.hilt.context.FragmentGetContextFix;
import app.hilt.factories.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

/** Used for subclasses of {@link androidx.fragment.app.Fragment}. */
public abstract class Hilt_SendClickListener extends Fragment implements GeneratedComponentManager {

    public ViewComponentManager$FragmentContextWrapper componentContextWrapper;
    public boolean disableGetContextFix;

    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * Lazy creation with double-checked locking on componentManagerLock; volatile makes the
     * finished manager visible to threads that skip the lock.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Context context) {
        // Through super.onAttach(context) the base class may call onAttach(Activity) as well;
        // whichever overload runs first sets injected, and the other skips injection.
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            Hilt_CampaignService injector = (Hilt_CampaignService) generatedComponent();
            // Throws ClassCastException if this is not a SendClickListener.
            SendClickListener fragment = (SendClickListener) this;
            injector.inject();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Only the first attach, or a reattach to the same activity the wrapper resolves to,
        // passes this check.
        Preconditions.checkState(componentContextWrapper == null
                        || FragmentComponentManager.findActivity(componentContextWrapper) == activity,
                "onAttach called multiple times with different Context!"
                        + " Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            Hilt_CampaignService injector = (Hilt_CampaignService) generatedComponent();
            SendClickListener fragment = (SendClickListener) this;
            injector.inject();
        }
    }

    // Wraps the base context once so injected views see the fragment's component
    public final void initializeComponentContext() {
        if (componentContextWrapper == null) {
            // Built once and kept for the fragment's lifetime; the fix flag is read from the same
            // base context at that moment.
            componentContextWrapper = new ViewComponentManager$FragmentContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(
                new ViewComponentManager$FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public final Context getContext() {
        // While detached, null is returned unless the fix is disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory, so view models requested from this fragment are created
        // through DefaultViewModelFactories.
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }
}
