/*
 * Produces, on each invoke, the view model store of the fragment's hosting activity, so view
 * models obtained through it are shared with that activity and its other fragments.
 */
package com.quanofen.mobile.payee.views.fragments.connected;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies the hosting activity's view model store.
public final class FragmentStoreSupplier extends Lambda implements Function0 {
    public final Fragment $this_viewModels;

    public FragmentStoreSupplier(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public final Object invoke() {
        return this.$this_viewModels.requireActivity().getViewModelStore();
    }
}
