package com.quanofen.mobile.payee.views.fragments.endowment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PhoneOTPEndowmentFragment$c extends Lambda implements Function0 {
    public final Fragment fragment;

    public PhoneOTPEndowmentFragment$c(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity() throws IllegalStateException when the fragment is not attached, so
        // invoke only after attach.
        return fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
