/*
 * Supplies the host activity's default view-model creation extras when called. SecretsFormFragment
 * passes it to its ViewModelLazy as the extras argument, next to the activity's store and factory
 * suppliers.
 */
package com.quanofen.mobile.payee.views.fragments.connected;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * No-argument supplier; reads its value from the fragment's host activity via requireActivity().
 */
public final class ActivityViewModelStoreSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityViewModelStoreSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so the
        // view model may only be first read while attached.
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
