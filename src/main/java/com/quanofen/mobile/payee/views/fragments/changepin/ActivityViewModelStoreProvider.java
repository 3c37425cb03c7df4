/*
 * Supplies the host activity's ViewModelStore, so the ViewModel lives at activity scope and
 * outlasts this fragment's own lifecycle.
 */
package com.quanofen.mobile.payee.views.fragments.changepin;

import androidx.fragment.app.Fragment;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityViewModelStoreProvider(Fragment fragmentVal) {

        super(0);
        this.fragment = fragmentVal;
    }

    @Override
    public final Object invoke() {
        // Reading this before the fragment is attached throws IllegalStateException from
        // requireActivity.
        return this.fragment.requireActivity().getViewModelStore();
    }
}
