package com.quanofen.mobile.payee.views.fragments.connected;

import androidx.camera.core.impl.v0_2;
import androidx.fragment.app.Fragment;

import hk.a_2;

import ik.i_2;

/**
 * No-argument supplier giving the activity's default ViewModel factory, per its null-check
 * message.
 */
public final class DefaultFactorySupplier extends i_2 implements a_2 {
    public final Fragment fragment;

    public DefaultFactorySupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return v0_2.e(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
