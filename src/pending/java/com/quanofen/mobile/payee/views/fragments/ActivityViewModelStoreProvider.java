package com.quanofen.mobile.payee.views.fragments;

import androidx.fragment.app.Fragment;

import functions.NoArgFunction;

import helpers.FragmentUtils;

import runtime.LambdaBase;

public final class ActivityViewModelStoreProvider extends LambdaBase implements NoArgFunction {
   public final Fragment $this_activityViewModels;

   public ActivityViewModelStoreProvider(Fragment fragment) {
      super(0);
      this.$this_activityViewModels = fragment;
   }

   /**
    * Invoked lazily by the view model delegate. The fragment must already be attached to an
    * activity at that time.
    */
   @Override
   public final Object invoke() {
      return FragmentUtils.requireActivityViewModelStore(this.$this_activityViewModels, "requireActivity().viewModelStore");
   }
}
