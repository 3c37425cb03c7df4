package com.quanofen.mobile.payee.views.fragments.qrcode;

import androidx.fragment.app.Fragment;

import h1.ViewModelStoreHelper;

import hk.a_2;

import ik.i_2;

/**
 * Supplies the host activity's ViewModelStore, so the view model outlives this fragment and is
 * shared with the activity.
 */
public final class ViewModelStoreSupplier extends i_2 implements a_2 {
    public final Fragment fragment;

    public ViewModelStoreSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return ViewModelStoreHelper.f(this.fragment, "requireActivity().viewModelStore");
    }
}
