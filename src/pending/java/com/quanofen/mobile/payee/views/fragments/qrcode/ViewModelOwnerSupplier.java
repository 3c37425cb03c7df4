/*
 * Supplies a value by calling x0().g() on the given fragment each time invoke runs, as a lazily
 * called Function0.
 */
package com.quanofen.mobile.payee.views.fragments.qrcode;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelOwnerSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public ViewModelOwnerSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.x0().g();
    }
}
