/*
 * Supplies a value from ViewModelStoreHelper.f, passing the held fragment and a fixed message
 * string, each time invoke runs.
 */
package com.quanofen.mobile.payee.views.fragments.qrcode;

import androidx.fragment.app.Fragment;

import h1.ViewModelStoreHelper;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreSupplier extends Lambda implements Function0 {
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
