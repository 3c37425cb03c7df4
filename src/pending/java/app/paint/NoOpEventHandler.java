package app.paint;

import hk.l_2;

import kotlin.jvm.internal.Intrinsics;
import ik.i_2;

import vj.p_2;

/**
 * Default toolbar listener: does nothing with the event, and a non-PaintEvent argument fails the
 * cast.
 */
public final class NoOpEventHandler extends i_2 implements l_2 {
    public static final NoOpEventHandler instance = new NoOpEventHandler();

    public NoOpEventHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        PaintEvent paintEvent = (PaintEvent) obj;
        Intrinsics.checkNotNullParameter(paintEvent, "it");
        return p_2.a;
    }
}
