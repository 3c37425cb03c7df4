package com.quanofen.mobile.payee.views.fragments.debug;

import androidx.fragment.app.Fragment;

import hk.a_2;

import ik.i_2;

/**
 * Returns the fragment itself, so the fragment, not its activity, owns the ViewModel.
 */
public final class OwnerFragmentSupplier extends i_2 implements a_2 {
    public final Fragment fragment;

    public OwnerFragmentSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
