package com.quanofen.mobile.payee.views.fragments.qrcode;

import androidx.camera.core.impl.v0_2;
import androidx.fragment.app.Fragment;

import hk.a_2;

import ik.i_2;

/**
 * Supplies the host activity's default view model factory, matching the activity-scoped store used
 * for PaymentViewModel.
 */
public final class ViewModelFactorySupplier extends i_2 implements a_2 {
    public final Fragment fragment;

    public ViewModelFactorySupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return v0_2.e(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
