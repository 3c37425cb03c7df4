/*
 * Zero-argument Kotlin function object that returns the held activity's default ViewModelProvider
 * factory each time it is invoked, so a view-model lookup can read the factory late.
 */
package com.quanofen.mobile.payee.views.activities;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FallbackFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public FallbackFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
