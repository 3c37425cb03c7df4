/*
 * Supplies creation extras for a view model, taken from the host activity, as
 * PasswordConfirmFragment passes it last to ViewModelLazy.
 */
package com.quanofen.mobile.payee.views.fragments.password;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Calls fragment.requireActivity().getDefaultViewModelCreationExtras() on each invoke; nothing is cached between calls.
 */
public final class ParentViewModelStore extends Lambda implements Function0 {
    public final Fragment fragment;

    public ParentViewModelStore(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Throws through requireActivity() if the fragment is not attached when this is invoked.
        return fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
