package com.quanofen.mobile.payee.views.fragments.debug;

import hk.a_2;

import ik.i_2;

import vj.p_2;

/**
 * Shared callback whose invocation has no side effect.
 */
public final class UnitSupplier extends i_2 implements a_2 {
    public static final UnitSupplier INSTANCE = new UnitSupplier();

    public UnitSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return p_2.a;
    }
}
