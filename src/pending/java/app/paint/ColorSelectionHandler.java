/*
 * Reacts to a color pick. It forwards the color to the toolbar's current listener as a ColorEvent,
 * then recolors both tool icons and redraws their views.
 */
package app.paint;

import android.graphics.drawable.LayerDrawable;
import android.widget.ImageView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import j3.a_2;

import kotlin.Unit;

public final class ColorSelectionHandler extends Lambda implements Function1 {
    public final PaintToolbar toolbar;
    public final LayerDrawable markerDrawable;
    public final LayerDrawable pencilDrawable;
    public final ImageView markerView;
    public final ImageView pencilView;

    public ColorSelectionHandler(PaintToolbar paintToolbar, LayerDrawable markerDrawable, LayerDrawable pencilDrawable, ImageView markerView, ImageView pencilView) {
        super(1);
        this.toolbar = paintToolbar;
        this.markerDrawable = markerDrawable;
        this.pencilDrawable = pencilDrawable;
        this.markerView = markerView;
        this.pencilView = pencilView;
    }

    @Override
    public final Object invoke(Object obj) {
        // The picker passes the color as a boxed Number, and intValue unboxes it, so an argument
        // that is not a Number fails the cast.
        int color = ((Number) obj).intValue();
        // eventListener is read at call time, so the color reaches whichever listener PaintTool
        // installed in createEditorView, or the no-op default before that.
        this.toolbar.eventListener.invoke(new PaintEvent.ColorEvent(color));
        // Tint the color layer of both tool icons
        a_2.b_2.g(this.markerDrawable.getDrawable(0), color);
        a_2.b_2.g(this.pencilDrawable.getDrawable(0), color);
        // Invalidating both views makes them redraw with the new tint.
        this.markerView.invalidate();
        this.pencilView.invalidate();

        return Unit.INSTANCE;
    }
}
