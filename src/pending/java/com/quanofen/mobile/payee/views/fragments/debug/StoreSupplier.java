package com.quanofen.mobile.payee.views.fragments.debug;

import androidx.lifecycle.ViewModelStore;

import hk.a_2;

import kotlin.jvm.internal.Intrinsics;
import ik.i_2;

import vj.e_2;

/**
 * Returns the ViewModelStore of the owner held by the lazy value.
 */
public final class StoreSupplier extends i_2 implements a_2 {
    public final e_2 lazyOwner;

    public StoreSupplier(e_2 lazyOwner) {
        super(0);
        this.lazyOwner = lazyOwner;
    }

    @Override
    public final Object invoke() {
        ViewModelStore store = ac.a_2.c(this.lazyOwner).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
        return store;
    }
}
