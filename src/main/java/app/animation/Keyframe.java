/*
 * Describes one animation segment between two values and maps its frame range onto the
 * composition's 0-to-1 progress scale. Progress bounds are computed on first request and cached in
 * the public fields, and end progress builds on start progress. A keyframe with no composition,
 * such as one made by the one-value constructor, always spans 0 to 1.
 */
package app.animation;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import com.airbnb.lottie.LottieComposition;

public class Keyframe<T> {
    /**
     * Float.MIN_VALUE is the smallest positive float and marks a value not yet computed; setting a
     * field back to it forces a recompute.
     */
    public float startProgress = Float.MIN_VALUE;
    public float endProgress = Float.MIN_VALUE;
    public PointF startValueCp = null;
    public PointF endValueCp = null;

    public final LottieComposition composition;
    public final T startValue;
    public final T endValue;
    public final Interpolator interpolator;
    public final float startFrame;
    public Float endFrame;

    public final float getEndProgress() {
        if (composition == null) {
            return 1f;
        }
        if (endProgress == Float.MIN_VALUE) {
            if (endFrame == null) {
                endProgress = 1f;
            } else {
                // Example: composition frames 0 to 100, startFrame 25 and endFrame 50 give 0.25
                // plus 25/100, so 0.5; a null endFrame runs the segment to 1.
                endProgress = getStartProgress() + ((endFrame - startFrame)
                    / (composition.getEndFrame() - composition.getStartFrame()));
            }
        }
        return endProgress;
    }

    public final float getStartProgress() {
        if (composition == null) {
            return 0f;
        }
        if (startProgress == Float.MIN_VALUE) {
            startProgress = (startFrame - composition.getStartFrame()) / (composition.getEndFrame()
                - composition.getStartFrame());
        }
        return startProgress;
    }


    public Keyframe(LottieComposition composition, T startValue, T endValue,
        Interpolator interpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public Keyframe (T value) {
        composition = null;
        startValue = value;
        endValue = value;
        interpolator = null;
        startFrame = Float.MIN_VALUE;
        endFrame = Float.MAX_VALUE;
    }

    @Override
    public final String toString() {
        return "Keyframe{" + "startValue=" + startValue + ", endValue=" + endValue
            + ", startFrame=" + startFrame + ", endFrame=" + endFrame + ", interpolator="
            + interpolator + '}';
    }
}
