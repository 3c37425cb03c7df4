/*
 * Supplies a fragment's arguments Bundle on demand, as OtpConfirmFragment passes it to
 * NavArgsLazy, and fails when the fragment has no arguments.
 */
package com.quanofen.mobile.payee.views.fragments.enrollment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ArgumentsSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public ArgumentsSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // The bundle is read on every invoke, so the failure below happens only if the arguments
        // are still null at that moment.
        Bundle arguments = fragment.getArguments();
        if (arguments != null) {
            return arguments;
        }
        throw new IllegalStateException("Fragment " + fragment + " has null arguments");
    }
}
