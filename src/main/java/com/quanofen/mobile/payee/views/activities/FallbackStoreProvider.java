/*
 * Zero-argument Kotlin function object that returns the held activity's ViewModelStore on each
 * invocation, letting a caller defer reading the store until it is needed.
 */
package com.quanofen.mobile.payee.views.activities;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FallbackStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public FallbackStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelStore invoke() {
        return this.activity.getViewModelStore();
    }
}
