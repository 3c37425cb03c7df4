/*
 * A no-argument callback that does nothing and returns Unit; the shared INSTANCE spares creating a
 * new object for each use.
 */
package com.quanofen.mobile.payee.views.fragments.debug;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class UnitSupplier extends Lambda implements Function0 {
    public static final UnitSupplier INSTANCE = new UnitSupplier();

    public UnitSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
