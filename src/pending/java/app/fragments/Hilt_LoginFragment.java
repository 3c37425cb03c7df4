/*
 * Base for LoginFragment that builds a fragment component lazily, runs injection once on first
 * attach, and routes context, layout inflation and view-model creation through that component.
 * Each attach first wraps the base context; the first attach then fetches the component and calls
 * FragmentInjector.inject. getContext and onGetLayoutInflater hand out component-aware wrappers,
 * and the default view-model factory is decorated the same way.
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
public abstract class Hilt_LoginFragment extends Fragment implements GeneratedComponentManager {

    public ViewComponentManager$FragmentContextWrapper componentContextWrapper;
    public boolean disableGetContextFix;

    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * Double-checked locking: the volatile field lets later calls skip the lock, and the second
     * null check inside it stops two threads from each creating a manager.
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
        // The base Fragment's onAttach(Context) also calls onAttach(Activity) when hosted by an
        // activity, so both overloads may run for one attach; the injected flag keeps injection to
        // a single run.
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            // This cast throws ClassCastException unless the instance is a LoginFragment.
            LoginFragment fragment = (LoginFragment) this;
            injector.inject();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Attaching to a different activity than the wrapper's throws IllegalStateException,
        // because the wrapper built on first attach stays bound to the first activity.
        Preconditions.checkState(componentContextWrapper == null
                        || FragmentComponentManager.findActivity(componentContextWrapper) == activity,
                "onAttach called multiple times with different Context!"
                        + " Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            LoginFragment fragment = (LoginFragment) this;
            injector.inject();
        }
    }

    // Wraps the base context once so injected views see the fragment's component
    public final void initializeComponentContext() {
        if (componentContextWrapper == null) {
            componentContextWrapper = new ViewComponentManager$FragmentContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapper tied to this fragment, not only to the activity.
        return layoutInflater.cloneInContext(
                new ViewComponentManager$FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public final Context getContext() {
        // Returns null while the base context is null, unless the fix is disabled; then the
        // wrapper, once created, keeps being returned even after detach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }
}
