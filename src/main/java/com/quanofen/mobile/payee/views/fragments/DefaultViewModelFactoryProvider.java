/*
 * Hands out the hosting activity's default view-model factory each time it is invoked.
 */
package com.quanofen.mobile.payee.views.fragments;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DefaultViewModelFactoryProvider extends Lambda implements Function0 {
   public final Fragment $this_activityViewModels;

   public DefaultViewModelFactoryProvider(Fragment fragment) {
      super(0);
      this.$this_activityViewModels = fragment;
   }

   @Override
   public final Object invoke() {
      // Read only when invoked; requireActivity throws IllegalStateException if the fragment is
      // not attached at that moment.
      return this.$this_activityViewModels.requireActivity().getDefaultViewModelProviderFactory();
   }
}
