/*
 * Supplies the view-model store of the activity hosting the fragment, so a view model fetched
 * through it is shared at activity scope rather than kept per fragment.
 */
package com.quanofen.mobile.payee.views.fragments;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;


import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStoreProvider extends Lambda implements Function0 {
   public final Fragment $this_activityViewModels;

   public ActivityViewModelStoreProvider(Fragment fragment) {
      super(0);
      this.$this_activityViewModels = fragment;
   }

   @Override
   public final Object invoke() {
      return this.$this_activityViewModels.requireActivity().getViewModelStore();
   }
}
