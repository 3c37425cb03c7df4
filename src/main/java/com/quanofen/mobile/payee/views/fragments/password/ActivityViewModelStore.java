/*
 * Supplies the host activity's ViewModelStore on each invoke, so a view model created through it
 * lives in the activity's store rather than the fragment's.
 */
package com.quanofen.mobile.payee.views.fragments.password;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;


public final class ActivityViewModelStore extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityViewModelStore(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getViewModelStore();
    }
}
