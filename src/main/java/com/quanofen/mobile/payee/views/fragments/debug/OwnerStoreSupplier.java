/*
 * Wraps an owner supplier and casts its result to ViewModelStoreOwner, the type the Lazy in
 * DebugUsersListFragment holds.
 */
package com.quanofen.mobile.payee.views.fragments.debug;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OwnerStoreSupplier extends Lambda implements Function0 {
    public final Function0 ownerSupplier;

    public OwnerStoreSupplier(OwnerFragmentSupplier ownerFragment) {
        super(0);
        this.ownerSupplier = ownerFragment;
    }

    @Override
    public final Object invoke() {
        // A result that is not a ViewModelStoreOwner throws ClassCastException here.
        return (ViewModelStoreOwner) this.ownerSupplier.invoke();
    }
}
