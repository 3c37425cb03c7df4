package com.quanofen.mobile.payee.views.fragments.endowment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PhoneOTPEndowmentFragment$d extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public final Object invoke() {
        // Nothing is cached here; every invoke recomputes its result from the fragment stored at
        // construction time.
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }

    public PhoneOTPEndowmentFragment$d(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
