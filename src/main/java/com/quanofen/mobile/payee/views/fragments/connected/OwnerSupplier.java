/*
 * Adapts a FragmentSupplier into the owner producer of a lazy, casting its result to
 * ViewModelStoreOwner.
 */
package com.quanofen.mobile.payee.views.fragments.connected;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Resolves the owner produced by the wrapped producer.
public final class OwnerSupplier extends Lambda implements Function0 {
    public final Function0 $ownerProducer;

    public OwnerSupplier(FragmentSupplier fragmentSupplier) {
        super(0);
        this.$ownerProducer = fragmentSupplier;
    }

    @Override
    public final Object invoke() {
        // The cast holds because the wrapped producer returns a Fragment, which implements
        // ViewModelStoreOwner.
        return (ViewModelStoreOwner) this.$ownerProducer.invoke();
    }
}
