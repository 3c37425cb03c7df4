/*
 * Returns the very fragment it was built with, as the owner producer for a view model scoped to
 * that fragment rather than to its activity.
 */
package com.quanofen.mobile.payee.views.fragments.connected;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies the fragment itself as view model store owner.
public final class FragmentSupplier extends Lambda implements Function0 {
    public final Fragment $this_viewModels;

    public FragmentSupplier(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public final Object invoke() {
        return this.$this_viewModels;
    }
}
