/*
 * Supplies the ViewModel factory of the fragment's host activity, so a ViewModelLazy builds its
 * ViewModel with the activity's factory rather than the fragment's own.
 */
package com.quanofen.mobile.payee.views.fragments.changepin;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityViewModelFactoryProvider(Fragment fragmentVal) {

        super(0);
        this.fragment = fragmentVal;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException while the fragment is detached, so the lazy
        // must not be read before attach.
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
