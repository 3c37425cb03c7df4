/*
 * Wraps an activity as a zero-argument Kotlin function object that, when invoked, returns that
 * activity's default view-model creation extras.
 */
package com.quanofen.mobile.payee.views.activities;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FallbackExtrasProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public FallbackExtrasProvider(ComponentActivity activity) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelCreationExtras();
    }
}
