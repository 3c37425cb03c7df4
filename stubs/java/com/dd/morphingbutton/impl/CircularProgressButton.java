/*
 * Stand-in for the morphing-button UI library (com.dd.morphingbutton), which no registry serves:
 * only the members the app calls. Written from the app's callers.
 */
package com.dd.morphingbutton.impl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import com.dd.morphingbutton.MorphingButton;

/** A morphing button that can turn into a round progress indicator (a spinning arc). */
public class CircularProgressButton extends MorphingButton {
    private boolean inProgress;
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private float padding;
    private float sweepStart;

    public CircularProgressButton(Context context) {
        super(context);
    }

    public CircularProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isInProgress() {
        return inProgress;
    }

    /**
     * Turns the button into a circle of the given colour with a spinning arc of progressColor.
     * radiusRes is a dimension resource for the corner radius.
     */
    public void morphToProgress(int color, int radiusRes, float strokeWidth, int padding, int width, int height,
            int duration, int progressColor) {
        inProgress = true;
        this.padding = padding + strokeWidth;
        setText("");
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setCornerRadius(radiusRes != 0 ? getResources().getDimension(radiusRes) : Math.min(width, height) / 2f);
        setBackground(d);
        resize(width, height);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setColor(progressColor);
        invalidate();
    }

    @Override
    public void morph(Params params) {
        inProgress = false;
        super.morph(params);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (inProgress) {
            arcBounds.set(padding, padding, getWidth() - padding, getHeight() - padding);
            canvas.drawArc(arcBounds, sweepStart, 270f, false, arcPaint);
            sweepStart = (sweepStart + 12f) % 360f;
            postInvalidateOnAnimation();
        }
    }
}
