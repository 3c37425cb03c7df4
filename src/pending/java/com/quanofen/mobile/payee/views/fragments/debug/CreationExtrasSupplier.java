package com.quanofen.mobile.payee.views.fragments.debug;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

/**
 * Uses the owner's creation extras when it implements HasDefaultViewModelProviderFactory.
 * Otherwise it uses a shared default value.
 */
public final class CreationExtrasSupplier extends Lambda implements Function0 {
    public final Lazy lazyOwner;

    public CreationExtrasSupplier(Lazy lazyOwner) {
        super(0);
        this.lazyOwner = lazyOwner;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = ac.a_2.c(this.lazyOwner);
        HasDefaultViewModelProviderFactory hasExtrasOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        i4.a_2 extras = hasExtrasOwner != null ? hasExtrasOwner.g() : null;
        // A null result from the owner also falls back to the shared default.
        return extras == null ? i4.a_2.a_3.b : extras;
    }
}
