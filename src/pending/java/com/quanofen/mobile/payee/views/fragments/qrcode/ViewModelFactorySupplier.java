/*
 * Supplies a value from the fragment through v0_2.e, passing the fragment and a fixed message
 * string. It is meant to be called lazily as a Function0.
 */
package com.quanofen.mobile.payee.views.fragments.qrcode;

import androidx.camera.core.impl.v0_2;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelFactorySupplier extends Lambda implements Function0 {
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
