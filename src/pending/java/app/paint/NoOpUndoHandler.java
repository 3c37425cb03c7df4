package app.paint;

import hk.l_2;

import ik.i_2;

import vj.p_2;

/**
 * Default undo listener. It only unboxes the argument, so a non-Boolean fails.
 */
public final class NoOpUndoHandler extends i_2 implements l_2 {
    public static final NoOpUndoHandler instance = new NoOpUndoHandler();

    public NoOpUndoHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        return p_2.a;
    }
}
