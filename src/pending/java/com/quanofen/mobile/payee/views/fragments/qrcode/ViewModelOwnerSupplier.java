package com.quanofen.mobile.payee.views.fragments.qrcode;

import androidx.fragment.app.Fragment;

import hk.a_2;

import ik.i_2;

public final class ViewModelOwnerSupplier extends i_2 implements a_2 {
    public final Fragment fragment;

    public ViewModelOwnerSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Reads the value from the host activity returned by x0(), not from the fragment.
        return this.fragment.x0().g();
    }
}
