/*
 * Draws one circle for a dot whose position and index are set through centerX, centerY and
 * currentIndex before drawDot runs. The constructor builds ten renderer objects that all receive
 * the same Paint, filled and anti-aliased, and the same LayoutParams. drawDot reads its sizes,
 * colors and mode from the params held by scaleRenderer and picks either its fill or its stroke
 * paint.
 */
package app.render;

import android.graphics.Canvas;
import android.graphics.Paint;

import app.drawer.BorderRenderer;
import app.drawer.FillRenderer;
import app.drawer.GlowRenderer;
import app.drawer.GradientRenderer;
import app.drawer.IconRenderer;
import app.drawer.RingRenderer;
import app.drawer.ScaleRenderer;
import app.drawer.ShadowRenderer;
import app.drawer.StrokeRenderer;
import app.drawer.TextRenderer;
import app.flex.FlexWrap;
import app.layout.LayoutParams;

public final class DotRenderer {

    public final GradientRenderer gradientRenderer;

    public final ShadowRenderer shadowRenderer;

    public final StrokeRenderer strokeRenderer;

    public final RingRenderer ringRenderer;

    public final FillRenderer fillRenderer;

    public int centerX;

    public int centerY;

    public int currentIndex;

    public final GlowRenderer glowRenderer;

    public final ScaleRenderer scaleRenderer;

    public final IconRenderer iconRenderer;

    public final BorderRenderer borderRenderer;

    public final TextRenderer textRenderer;

    /**
     * Draws the dot at ({@link #centerX}, {@link #centerY}) into the given {@link Canvas}.
     *
     * @param canvas The {@link Canvas} to draw into.
     * @param shouldBeFull Selects whether the SCALE or the SCALE_DOWN mode applies the scale factor.
     */
    public final void drawDot(Canvas canvas, boolean shouldBeFull) {
        if (this.strokeRenderer != null) {
            int index = this.currentIndex;
            int cx = this.centerX;
            int cy = this.centerY;
            // Radius, stroke width, scale factor, both colors and the cutover index all come from
            // scaleRenderer's params on each call; the strokeRenderer test only decides whether
            // anything is drawn.
            ScaleRenderer stroke = scaleRenderer;
            LayoutParams params = stroke.params;
            float radius = params.width;
            int strokeWidth = params.gravity;
            float inScale = params.weight;
            int fillColor = params.columns;
            int strokeColor = params.spacing;
            int cutover = params.rows;
            FlexWrap mode = params.getWrapMode();

            // Scaling applies for SCALE when shouldBeFull is false and for SCALE_DOWN when it is
            // true: radius 10 with weight 1.5 becomes 15.
            boolean scaled = (mode == FlexWrap.SCALE && !shouldBeFull) ||
                    (mode == FlexWrap.SCALE_DOWN && shouldBeFull);
            if (scaled) {
                radius *= inScale;
            }

            // The dot whose index equals rows gets the columns color; every other dot gets the
            // spacing color.
            int outColor = (index == cutover) ? fillColor : strokeColor;
            Paint paint;

            // Only in FILL mode do non-cutover dots use strokePaint with gravity as stroke width;
            // with rows 2, index 2 uses fillPaint and index 3 uses strokePaint.
            if (mode == FlexWrap.FILL && index != cutover) {
                paint = stroke.strokePaint;
                paint.setStrokeWidth(strokeWidth);
            } else {
                paint = stroke.fillPaint;
            }

            paint.setColor(outColor);

            canvas.drawCircle(cx, cy, radius, paint);
        }
    }

    public DotRenderer(LayoutParams params) {
        Paint bg = new Paint();
        bg.setStyle(Paint.Style.FILL);
        bg.setAntiAlias(true);

        this.scaleRenderer = new ScaleRenderer(bg, params);
        this.strokeRenderer = new StrokeRenderer(bg, params);
        this.fillRenderer = new FillRenderer(bg, params);
        this.gradientRenderer = new GradientRenderer(bg, params);
        this.glowRenderer = new GlowRenderer(bg, params);
        this.shadowRenderer = new ShadowRenderer(bg, params);
        this.iconRenderer = new IconRenderer(bg, params);
        this.ringRenderer = new RingRenderer(bg, params);
        this.textRenderer = new TextRenderer(bg, params);
        this.borderRenderer = new BorderRenderer(bg, params);
    }
}
