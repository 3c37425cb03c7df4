/*
 * Supplies creation extras for DebugUsersListFragment's view model from the lazily resolved owner.
 * It falls back to empty extras when the owner does not implement the default-factory interface or
 * returns no extras.
 */
package com.quanofen.mobile.payee.views.fragments.debug;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class CreationExtrasSupplier extends Lambda implements Function0 {
    public final Lazy lazyOwner;

    public CreationExtrasSupplier(Lazy lazyOwner) {
        super(0);
        this.lazyOwner = lazyOwner;
    }

    @Override
    public final Object invoke() {
        // Reading the Lazy resolves the owner once; later calls reuse it.
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.lazyOwner.getValue());
        HasDefaultViewModelProviderFactory hasExtrasOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        CreationExtras extras = hasExtrasOwner != null ? hasExtrasOwner.getDefaultViewModelCreationExtras() : null;
        // CreationExtras.Empty keeps the result non-null for ViewModelLazy.
        return extras == null ? CreationExtras.Empty.INSTANCE : extras;
    }
}
