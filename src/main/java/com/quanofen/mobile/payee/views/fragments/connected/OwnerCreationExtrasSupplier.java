/*
 * Produces the creation extras passed to ViewModelLazy for the fragment-scoped view model, reading
 * the owner from the shared lazy.
 */
package com.quanofen.mobile.payee.views.fragments.connected;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Takes the owner's defaults when it provides them, else the empty fallback.
public final class OwnerCreationExtrasSupplier extends Lambda implements Function0 {
    public final Lazy $ownerLazy;

    public OwnerCreationExtrasSupplier(Lazy lazy) {
        super(0);
        this.$ownerLazy = lazy;
    }

    @Override
    public final Object invoke() {
        // getValue resolves the owner on the first call of any producer sharing this lazy and
        // returns the same object afterwards.
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.$ownerLazy.getValue());
        CreationExtras creationExtras = null;
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        if (hasDefaultViewModelProviderFactory != null) {
            creationExtras = hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
        }
        // An owner that is not a HasDefaultViewModelProviderFactory, or that returns null, yields
        // CreationExtras.Empty, so callers always get a non-null value.
        return creationExtras == null ? CreationExtras.Empty.INSTANCE : creationExtras;
    }
}
