package com.quanofen.mobile.payee.views.fragments.payment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Factory supplier for the lazy PinCodeViewModel. It is invoked only on first access, with this
 * fragment.
 */
public final class RecapPaymentFragment$PinCodeViewModelFactorySupplier extends Lambda
        implements Function0 {
    public final Fragment fragment;

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }

    public RecapPaymentFragment$PinCodeViewModelFactorySupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
