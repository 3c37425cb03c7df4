package com.quanofen.mobile.payee.views.fragments.password;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Supplies the factory passed last to createViewModelLazy, fetched anew from the activity on every
 * invoke.
 */
public final class ActivityViewModelFactory extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityViewModelFactory(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
