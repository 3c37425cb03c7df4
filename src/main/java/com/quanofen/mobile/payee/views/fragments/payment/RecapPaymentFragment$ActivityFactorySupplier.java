package com.quanofen.mobile.payee.views.fragments.payment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Creation extras come from the activity, not the fragment. requireActivity() throws
 * IllegalStateException if the fragment is not attached.
 */
public final class RecapPaymentFragment$ActivityFactorySupplier extends Lambda
        implements Function0 {
    public final Fragment fragment;

    public RecapPaymentFragment$ActivityFactorySupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
