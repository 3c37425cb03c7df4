package app.paint;

import hk.l_2;

import kotlin.jvm.internal.Intrinsics;
import ik.i_2;

import vj.p_2;

/**
 * Passes toolbar events to one PaintView.
 */
public final class PaintEventApplier extends i_2 implements l_2 {
    public final PaintView paintView;

    public PaintEventApplier(PaintView paintView) {
        super(1);
        this.paintView = paintView;
    }

    @Override
    public final Object invoke(Object obj) {
        PaintEvent paintEvent = (PaintEvent) obj;
        Intrinsics.checkNotNullParameter(paintEvent, "event");
        if (paintEvent instanceof PaintEvent.StrokeWidthEvent) {
            paintView.setStrokeWidth(((PaintEvent.StrokeWidthEvent) paintEvent).strokeWidth);
        } else if (paintEvent instanceof PaintEvent.ColorEvent) {
            paintView.setColor(((PaintEvent.ColorEvent) paintEvent).color);
        }
        return p_2.a;
    }
}
