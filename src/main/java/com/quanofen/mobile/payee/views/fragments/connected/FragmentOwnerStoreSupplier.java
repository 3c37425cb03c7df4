package com.quanofen.mobile.payee.views.fragments.connected;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Second producer of the activity-scoped view model lazy, read from the hosting activity.
public final class FragmentOwnerStoreSupplier extends Lambda implements Function0 {
    public final Fragment $this_viewModels;

    public FragmentOwnerStoreSupplier(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public final Object invoke() {
        // Read on every invoke rather than captured, so the value reflects the activity the
        // fragment has at that moment.
        return this.$this_viewModels.requireActivity().getDefaultViewModelCreationExtras();
    }
}
