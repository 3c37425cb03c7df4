package app.ui.dialog;

import android.view.View;

import hk.l_2;

import vj.p_2;

public final class ClickActionAdapter extends ik.i_2 implements l_2 {
    public final l_2<View, p_2> action;

    @Override
    public final Object invoke(Object p1) {
        View it = (View)p1;
        this.action.invoke(it);
        return p_2.a;
    }

    public ClickActionAdapter(l_2<View, p_2> action) {
        super(1);
        this.action = action;
    }
}
