/*
 * Attaches this fragment to a Hilt fragment component. The first getContext or onAttach wraps the
 * base context in a component-aware ContextWrapper. The first attach then casts the lazily built
 * component to Callback and calls run on it. The layout inflater and the default view model
 * factory go through the same component, and the injected flag stops later attaches from repeating
 * the call.
 */
package com.quanofen.mobile.payee.views.fragments.payment;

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

import app.payment.finish.Callback;

/**
 * Generated base class of {@link ModifPaymentFragment} that sets up its Hilt component.
 */
public abstract class Hilt_ModifPaymentFragment extends FeedbackFragment implements GeneratedComponentManager<Object> {

	public ContextWrapper contextWrapper;

	/**
	 * Set from the FragmentGetContextFix flag; when true, getContext keeps returning the wrapper
	 * even after the base context becomes null.
	 */
	public boolean contextChecked;

	/**
	 * Volatile so the unlocked null check in generatedComponent sees a manager fully built by
	 * another thread; componentLock ensures only one is ever created.
	 */
	public volatile FragmentComponentManager componentManager;

	public final Object componentLock = new Object();

	public boolean injected = false;

	public Hilt_ModifPaymentFragment() {
	}

	/** Creates an inflater whose context is wrapped with the fragment's component. */
	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
		return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
	}

	/**
	 * Returns null only while there is no base context and contextChecked is false; otherwise
	 * builds the wrapper on first use and returns that same wrapper afterwards.
	 */
	@Override
	public final Context getContext() {
		if (super.getContext() == null && !contextChecked) {
			return null;
		} else {
			initContextWrapper();
			return contextWrapper;
		}
	}

	public final void initContextWrapper() {
		if (contextWrapper == null) {
			Context context = super.getContext();
			contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
			contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);

		ContextWrapper wrapper = contextWrapper;
		// A fragment reattached to a different activity fails here, because the existing wrapper
		// and component were built for the first one.
		Preconditions.checkState(
			wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
			"onAttach called multiple times with different Context! Hilt Fragments" +
				" should not be retained.");
		initContextWrapper();
		// Injection only happens on the first attach.
		if (!injected) {
			injected = true;
			((Callback) generatedComponent())
			.run();
		}
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		initContextWrapper();
		if (!injected) {
			injected = true;
			((Callback) generatedComponent())
			.run();
		}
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
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(
			this, super.getDefaultViewModelProviderFactory());
	}
}
