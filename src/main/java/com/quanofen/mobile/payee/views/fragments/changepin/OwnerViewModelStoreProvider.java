/*
 * Supplies the host activity's default CreationExtras, which ViewModelLazy hands to the factory
 * when it creates the ViewModel.
 */
package com.quanofen.mobile.payee.views.fragments.changepin;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public OwnerViewModelStoreProvider(Fragment fragmentVal) {
        super(0);
        this.fragment = fragmentVal;
    }

    @Override
    public final Object invoke() {
        // Like the other providers, this requires an attached fragment, or requireActivity throws.
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
