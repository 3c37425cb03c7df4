/*
 * Stand-in for the morphing-button UI library (com.dd.morphingbutton), which no registry serves:
 * only the members the app calls. Written from the app's callers.
 */
package com.dd.morphingbutton;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.Button;

/**
 * A button that changes its size, corners, colours and text ("morphs") to the given {@link Params}.
 * The change is applied at once; the listener is told when it is done.
 */
public class MorphingButton extends Button {
    private boolean touchBlocked;

    public MorphingButton(Context context) {
        super(context);
    }

    public MorphingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void blockTouch() {
        touchBlocked = true;
    }

    public void unblockTouch() {
        touchBlocked = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return !touchBlocked && super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return !touchBlocked && super.performClick();
    }

    public void morph(Params params) {
        setText(params.text);
        setBackground(background(params));
        resize(params.width, params.height);
        if (params.listener != null) {
            post(params.listener::onAnimationEnd);
        }
    }

    protected void resize(int width, int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null && width > 0 && height > 0) {
            lp.width = width;
            lp.height = height;
            setLayoutParams(lp);
        }
    }

    private StateListDrawable background(Params params) {
        float radius = params.cornerRadius;
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, shape(params.colorPressed, radius, params));
        states.addState(new int[]{}, shape(params.color, radius, params));
        return states;
    }

    private static GradientDrawable shape(int color, float radius, Params params) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setCornerRadius(radius);
        if (params.strokeWidth > 0) {
            d.setStroke(params.strokeWidth, params.strokeColor);
        }
        return d;
    }

    /** What a morph goes to. */
    public static final class Params {
        int width;
        int height;
        float cornerRadius;
        int color;
        int colorPressed;
        int strokeColor;
        int strokeWidth;
        String text;
        /**
         * Stored but never read in this stub, so morph applies the new look at once; the library
         * instead animates a morph over this many milliseconds.
         */
        int duration;
        MorphingAnimation.Listener listener;

        public static Params create() {
            return new Params();
        }

        public Params width(int width) {
            this.width = width;
            return this;
        }

        public Params height(int height) {
            this.height = height;
            return this;
        }

        /** The corner radius in pixels. */
        public Params cornerRadius(int cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        public Params color(int color) {
            this.color = color;
            return this;
        }

        public Params colorPressed(int color) {
            this.colorPressed = color;
            return this;
        }

        public Params strokeColor(int color) {
            this.strokeColor = color;
            return this;
        }

        public Params strokeWidth(int width) {
            this.strokeWidth = width;
            return this;
        }

        public Params text(String text) {
            this.text = text;
            return this;
        }

        public Params duration(int duration) {
            this.duration = duration;
            return this;
        }

        public Params animationListener(MorphingAnimation.Listener listener) {
            this.listener = listener;
            return this;
        }
    }
}
