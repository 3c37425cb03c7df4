/*
 * Supplies the ViewModelStore of the owner held in the shared Lazy; the first call resolves the
 * owner and later calls reuse it, so the view model is kept wherever that owner stores its view
 * models.
 */
package com.quanofen.mobile.payee.views.fragments.debug;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class StoreSupplier extends Lambda implements Function0 {
    public final Lazy lazyOwner;

    public StoreSupplier(Lazy lazyOwner) {
        super(0);
        this.lazyOwner = lazyOwner;
    }

    @Override
    public final Object invoke() {
        ViewModelStore store = ((ViewModelStoreOwner) this.lazyOwner.getValue()).getViewModelStore();
        // Throws NullPointerException if the owner reports no store.
        Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
        return store;
    }
}
