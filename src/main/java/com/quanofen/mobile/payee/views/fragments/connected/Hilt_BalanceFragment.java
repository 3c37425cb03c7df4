/*
 * Hilt base for the balance fragment. It lazily creates one fragment component manager, injects
 * the fragment once on its first attach, and wraps the context and layout inflater so views can
 * reach the fragment's component. It also supplies Hilt's view model factory, layered over the
 * default one. The context wrapper is created once and then kept, which is why a later attach must
 * come from the same activity.
 */
package com.quanofen.mobile.payee.views.fragments.connected;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.fragments.FeedbackFragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;


import app.components.FragmentInjector;

public abstract class Hilt_BalanceFragment extends FeedbackFragment implements GeneratedComponentManager<Object> {
	public ContextWrapper contextWrapper;
	public boolean contextFixDisabled;
	public volatile FragmentComponentManager componentManager;
	public final Object componentManagerLock = new Object();
	public boolean injected = false;

	/**
	 * Builds the wrapper only once, from the base context; later calls keep the existing one.
	 */
	public final void initContextWrapper() {
		if (contextWrapper == null) {
			Context context = super.getContext();
			contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
			contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public final Object generatedComponent() {
		// Double-checked creation of the component manager
		if (componentManager == null) {
			// The volatile field and the second null check inside the lock ensure that only one
			// manager is created and that other threads see it fully built.
			synchronized (componentManagerLock) {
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
		ContextWrapper contextWrapper = this.contextWrapper;
		// Throws IllegalStateException if a wrapper already exists for a different activity,
		// meaning the fragment was retained across activities.
		Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initContextWrapper();
		// injected makes injection happen only once, even if both onAttach overloads run.
		if (!injected) {
			injected = true;
			FragmentInjector injector = (FragmentInjector) generatedComponent();
			BalanceFragment fragment = (BalanceFragment) this;
			injector.inject();
		}
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		initContextWrapper();
		if (!injected) {
			injected = true;
			FragmentInjector injector = (FragmentInjector) generatedComponent();
			BalanceFragment fragment = (BalanceFragment) this;
			injector.inject();
		}
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
		LayoutInflater inflater = super.onGetLayoutInflater(bundle);
		// Inflated views get a context wrapped with this fragment, so they can reach its
		// component.
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}

	@Override
	public final Context getContext() {
		// Returns null while detached unless the fix flag is disabled; otherwise it returns the
		// wrapper, creating it on first use.
		if (super.getContext() == null && !contextFixDisabled) {
			return null;
		}
		initContextWrapper();
		return contextWrapper;
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Hilt's factory wraps the default one, so view models requested through this fragment can
		// receive injected dependencies.
		return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}
}
