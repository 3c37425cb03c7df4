/*
 * Applies toolbar events to one PaintView: a stroke-width event sets its stroke width, a color
 * event sets its color, and any other event is ignored.
 */
package app.paint;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Passes toolbar events to one PaintView.
 */
public final class PaintEventApplier extends Lambda implements Function1 {
    public final PaintView paintView;

    public PaintEventApplier(PaintView paintView) {
        super(1);
        this.paintView = paintView;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-PaintEvent argument fails this cast, while null passes it and is rejected by the
        // check below.
        PaintEvent paintEvent = (PaintEvent) obj;
        Intrinsics.checkNotNullParameter(paintEvent, "event");
        if (paintEvent instanceof PaintEvent.StrokeWidthEvent) {
            paintView.setStrokeWidth(((PaintEvent.StrokeWidthEvent) paintEvent).strokeWidth);
        } else if (paintEvent instanceof PaintEvent.ColorEvent) {
            paintView.setColor(((PaintEvent.ColorEvent) paintEvent).color);
        }
        return Unit.INSTANCE;
    }
}
