/*
 * Returns the fragment it was built with; DebugUsersListFragment passes itself, which makes the
 * fragment the owner of its own view-model store.
 */
package com.quanofen.mobile.payee.views.fragments.debug;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OwnerFragmentSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public OwnerFragmentSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
