/*
 * Supplies the host activity's ViewModelStore when called, which makes SecretsFormFragment's view
 * model activity-scoped and shared through that store.
 */
package com.quanofen.mobile.payee.views.fragments.connected;

import androidx.fragment.app.Fragment;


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
        return fragment.requireActivity().getViewModelStore();
    }
}
