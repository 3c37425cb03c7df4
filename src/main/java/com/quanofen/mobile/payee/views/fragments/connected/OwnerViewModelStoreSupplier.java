/*
 * Gives ViewModelLazy the store of the owner held in the shared lazy; for the fragment-scoped view
 * model that is the fragment's own store, so the instance is cleared with the fragment.
 */
package com.quanofen.mobile.payee.views.fragments.connected;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Supplies the view model store of the lazily resolved owner.
public final class OwnerViewModelStoreSupplier extends Lambda implements Function0 {
    public final Lazy $ownerLazy;

    public OwnerViewModelStoreSupplier(Lazy lazy) {
        super(0);
        this.$ownerLazy = lazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStore store = ((ViewModelStoreOwner) this.$ownerLazy.getValue()).getViewModelStore();
        // A null store fails here with NullPointerException.
        Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
        return store;
    }
}
