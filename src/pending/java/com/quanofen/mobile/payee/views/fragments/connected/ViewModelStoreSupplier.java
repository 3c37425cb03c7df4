package com.quanofen.mobile.payee.views.fragments.connected;

import androidx.fragment.app.Fragment;

import h1.h_2;

import hk.a_2;

import ik.i_2;

/**
 * No-argument supplier giving the ViewModel store to the SecretQuestionsViewModel delegate.
 */
public final class ViewModelStoreSupplier extends i_2 implements a_2 {
    public final Fragment fragment;

    public ViewModelStoreSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return h_2.f(fragment, "requireActivity().viewModelStore");
    }
}
