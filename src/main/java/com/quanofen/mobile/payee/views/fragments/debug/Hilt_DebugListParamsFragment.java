/*
 * Prepares a fragment base for dependency injection. A FragmentComponentManager is built lazily
 * under a lock, and the host context is wrapped once and handed out through getContext and the
 * layout inflater. On the first attach, the generated component is cast to
 * DebugListParamsFragmentComponent and asked to inject the fragment. Both onAttach overloads share
 * the injected flag and the cached wrapper, so whichever runs first does the work and the other
 * only passes the checks. The default view model factory is routed through Hilt's fragment
 * factory.
 */
package com.quanofen.mobile.payee.views.fragments.debug;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.fragments.FeedbackFragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;

import injection.DebugListParamsFragmentComponent;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base of {@link DebugListParamsFragment} that wraps its context and injects it through its component on attach.
 */
public abstract class Hilt_DebugListParamsFragment extends FeedbackFragment implements GeneratedComponentManager {
  /**
   * Volatile so the unlocked null check in generatedComponent() only ever sees a fully built manager published by
   * another thread.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Guards only the creation of componentManager; once it is set, readers take the unlocked path
   * and never enter the lock.
   */
  public final Object componentLock = new Object();
  /**
   * Set before inject runs, so a second onAttach for the same attach skips injection; nothing here
   * resets it, so injection happens at most once per instance.
   */
  public boolean injected = false;

  public ContextWrapper contextWrapper;

  /**
   * Builds the wrapper only when none exists; later calls, including those from getContext, reuse
   * it even after the fragment has been detached.
   */
  public final void initContextWrapper() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
      hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public boolean hasParentContext;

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

    // A wrapper left from an earlier attach must still point at this same activity; attaching to a
    // different activity fails the check rather than reusing a wrapper bound to the old one.
    ContextWrapper wrappedActivityContext = contextWrapper;
    Preconditions.checkState(wrappedActivityContext == null ||
            FragmentComponentManager.findActivity(wrappedActivityContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be "
            + "retained.");

    initContextWrapper();

    if (!injected) {
      injected = true;
      ((DebugListParamsFragmentComponent) generatedComponent()).inject((DebugListParamsFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((DebugListParamsFragmentComponent) generatedComponent()).inject((DebugListParamsFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater see the wrapped context instead of the bare activity,
    // so they can reach the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Context getContext() {
    // With no host context this returns null, unless the flag recorded when the wrapper was built
    // is set; in that case the old wrapper is still returned.
    if (super.getContext() == null && !hasParentContext) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }
}
