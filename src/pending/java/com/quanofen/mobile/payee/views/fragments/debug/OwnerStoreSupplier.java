package com.quanofen.mobile.payee.views.fragments.debug;

import androidx.lifecycle.ViewModelStoreOwner;

import hk.a_2;

import ik.i_2;

/**
 * Casts the wrapped supplier's result to ViewModelStoreOwner. Any other type throws
 * ClassCastException.
 */
public final class OwnerStoreSupplier extends i_2 implements a_2 {
    public final a_2 ownerSupplier;

    public OwnerStoreSupplier(OwnerFragmentSupplier ownerFragment) {
        super(0);
        this.ownerSupplier = ownerFragment;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.ownerSupplier.invoke();
    }
}
