/*
 * Supplies the host activity's default view-model factory when called, so SecretsFormFragment
 * builds its view model with the factory the activity would use.
 */
package com.quanofen.mobile.payee.views.fragments.connected;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DefaultFactorySupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public DefaultFactorySupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Evaluated only when the lazy view model is first read; requireActivity throws if the
        // fragment is detached then.
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
