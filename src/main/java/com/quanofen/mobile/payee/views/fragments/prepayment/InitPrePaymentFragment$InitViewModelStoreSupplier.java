package com.quanofen.mobile.payee.views.fragments.prepayment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;


/**
 * Store supplier for the lazy PaymentViewModel. It is invoked only on first access, with this
 * fragment.
 */
public final class InitPrePaymentFragment$InitViewModelStoreSupplier extends Lambda
        implements Function0 {
    public final Fragment fragment;

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getViewModelStore();
    }

    public InitPrePaymentFragment$InitViewModelStoreSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
