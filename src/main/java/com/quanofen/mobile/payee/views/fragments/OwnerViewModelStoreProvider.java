/*
 * Hands out the hosting activity's default creation extras, not a store, each time it is invoked;
 * PinCodeFragment passes it as the extras source for its view model.
 */
package com.quanofen.mobile.payee.views.fragments;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OwnerViewModelStoreProvider extends Lambda implements Function0 {
   public final Fragment $this_activityViewModels;

   public OwnerViewModelStoreProvider(Fragment fragment) {
      super(0);
      this.$this_activityViewModels = fragment;
   }

   @Override
   public final Object invoke() {
      return this.$this_activityViewModels.requireActivity().getDefaultViewModelCreationExtras();
   }
}
