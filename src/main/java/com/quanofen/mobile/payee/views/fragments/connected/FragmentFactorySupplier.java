/*
 * Produces, on each invoke, the view model factory of the activity that currently hosts the given
 * fragment.
 */
package com.quanofen.mobile.payee.views.fragments.connected;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies the hosting activity's default view model factory.
public final class FragmentFactorySupplier extends Lambda implements Function0 {
    public final Fragment $this_viewModels;

    public FragmentFactorySupplier(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // must only run after attachment.
        return this.$this_viewModels.requireActivity().getDefaultViewModelProviderFactory();
    }
}
