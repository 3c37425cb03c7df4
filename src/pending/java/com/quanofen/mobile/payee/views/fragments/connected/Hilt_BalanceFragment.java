package com.quanofen.mobile.payee.views.fragments.connected;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;

import checks.StateChecks;

import components.GeneratedComponentSource;

import contextfix.ContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.di.ViewModelFactories;

import ui.BalanceFragmentInjector;

/**
 * Base of BalanceFragment that wraps its context for Hilt and runs injection at most once per
 * instance.
 */
public abstract class Hilt_BalanceFragment extends BaseFragment implements GeneratedComponentSource {
	public ViewComponentManager.FragmentContextWrapper contextWrapper;
	public boolean contextFixDisabled;
	/**
	 * volatile so the double-checked creation in generatedComponent hands other threads a fully
	 * built manager.
	 */
	public volatile FragmentComponentManager componentManager;
	public final Object componentManagerLock = new Object();
	public boolean injected = false;

	/**
	 * Built only once. Later calls keep the first wrapper even if the base context changes.
	 */
	public final void initContextWrapper() {
		if (contextWrapper == null) {
			Context context = super.getContext();
			contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
			contextFixDisabled = ContextFix.isDisabled(super.getContext());
		}
	}

	@Override
	public final Object generatedComponent() {
		// Double-checked creation of the component manager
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
	public final void onAttach(Activity activity) {
		X = true;
		ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
		// Fails fast when reattached to a different activity, since the wrapper still points at
		// the first one.
		StateChecks.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initContextWrapper();
		// The flag is set before inject, so whichever onAttach overload runs second does not
		// inject again.
		if (!injected) {
			injected = true;
			BalanceFragmentInjector injector = (BalanceFragmentInjector) generatedComponent();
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
			BalanceFragmentInjector injector = (BalanceFragmentInjector) generatedComponent();
			BalanceFragment fragment = (BalanceFragment) this;
			injector.inject();
		}
	}

	@Override
	public final LayoutInflater l0(Bundle bundle) {
		LayoutInflater inflater = super.l0(bundle);
		// The inflater is cloned so views inflated for this fragment get a context from which Hilt
		// can find the fragment.
		return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
	}

	@Override
	public final Context getContext() {
		// When detached this returns null, unless the context fix is disabled; the existing
		// wrapper is then returned.
		if (super.getContext() == null && !contextFixDisabled) {
			return null;
		}
		initContextWrapper();
		return contextWrapper;
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// View models made with this fragment's default factory go through Hilt's factory wrapping
		// the base one.
		return ViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
	}
}
