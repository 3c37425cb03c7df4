/*
 * Parses JSON on each call with a fresh yk.a_2 built from mode, against the fixed valueType. The
 * c() and d() methods of valueType also provide what i() and v() return.
 */
package app.parsing;

import al.f_2;

import androidx.fragment.app.x_2;

import jsonpath.d_2;

import wk.i_2;

import yk.e_2;

public final class ConfiguredParser extends x_2 {
    public final int mode = -1;
    public final f_2<?> valueType = i_2.c.c;

    @Override
    public final Object parse(String jsonString) {
        try {
            return new yk.a_2(mode).a(jsonString, this.valueType);
        } catch (e_2 e) {
            throw new d_2(e);
        }
    }

    @Override
    public final Object i() {
        return valueType.c();
    }

    @Override
    public final Object v() {
        return valueType.d();
    }
}
