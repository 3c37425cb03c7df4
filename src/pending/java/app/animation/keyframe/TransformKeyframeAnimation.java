/*
 * Holds the animations that make up a layer transform, built from an AnimatableTransform, and
 * turns their current values into one reusable Matrix. Anchor point, position, scale, rotation and
 * opacity are always created; start and end opacity exist only when the source transform supplies
 * them, so each use checks for null. Animations go to a layer through addAnimationsTo, a listener
 * is attached through addListeners, and setValueCallback routes a property to its animation.
 * getMatrix and getMatrixForRepeater both reset and return the same matrix field, so one result is
 * overwritten by the next call.
 */
package app.animation.keyframe;

import android.graphics.Matrix;
import android.graphics.PointF;
import app.animation.ScaleXY;
import app.animation.ToStringHelper;
import app.animation.layer.AnimationLayer;
import app.animation.model.AnimatableFloatValue;
import app.animation.model.AnimatableTransform;
import com.airbnb.lottie.LottieProperty;

public final class TransformKeyframeAnimation {

    /**
     * Shared output of both matrix methods; copy it if it is needed after another call.
     */
    public final Matrix matrix = new Matrix();
    public final PointKeyframeAnimation anchorPoint;
    public final BaseKeyframeAnimation<?, PointF> position;
    public final ScaleKeyframeAnimation scale;
    public final FloatKeyframeAnimation rotation;
    public final OpacityKeyframeAnimation opacity;
    public final FloatKeyframeAnimation startOpacity;
    public final FloatKeyframeAnimation endOpacity;

    public TransformKeyframeAnimation(AnimatableTransform transform) {
        // The casts require the factories to return these concrete types; any other type fails
        // here with ClassCastException.
        anchorPoint = (PointKeyframeAnimation) transform.anchorPoint.createAnimation();
        position = transform.position.createAnimation();
        scale = (ScaleKeyframeAnimation) transform.scale.createAnimation();
        rotation = (FloatKeyframeAnimation) transform.rotation.createAnimation();
        opacity = (OpacityKeyframeAnimation) transform.opacity.createAnimation();

        AnimatableFloatValue floatValue;

        floatValue = transform.startOpacity;
        if (floatValue != null) {
            startOpacity = (FloatKeyframeAnimation) floatValue.createAnimation();
        } else {
            startOpacity = null;
        }
        floatValue = transform.endOpacity;
        if (floatValue != null) {
            endOpacity = (FloatKeyframeAnimation) floatValue.createAnimation();
        } else {
            endOpacity = null;
        }

    }

    /**
     * Because every step is a pre* call, the steps apply to a point in reverse order: minus the
     * anchor first, then scale, rotation and position. Example: anchor (10,10), scale 2, no
     * rotation, position (50,0) maps point (20,10) to (10,0), then (20,0), then (70,0).
     */
    public final Matrix getMatrix() {
        Matrix matrix = this.matrix;
        matrix.reset();

        PointF pointF = (PointF) position.getValue();
        float x;
        float y;
        // Identity steps are skipped: zero offsets, zero rotation and unit scale would leave the
        // matrix unchanged anyway.
        if (pointF.x != 0 || pointF.y != 0) {
            x = pointF.x;
            y = pointF.y;
            matrix.preTranslate(x, y);
        }

        float rotationValue = (Float) rotation.getValue();
        if (rotationValue != 0f) {
            matrix.preRotate(rotationValue);
        }

        ScaleXY ScaleXY = (ScaleXY) scale.getValue();
        float scaleX = ScaleXY.scaleX;
        float scaleY = ScaleXY.scaleY;
        if (scaleX != 1 || scaleY != 1) {
            matrix.preScale(scaleX, scaleY);
        }

        pointF = (PointF) anchorPoint.getValue();
        float anchorX;
        float anchorY;
        if (pointF.x != 0 || pointF.y != 0) {
            anchorX = pointF.x;
            anchorY = pointF.y;
            matrix.preTranslate(-anchorX, -anchorY);
        }
        return matrix;
    }

    /**
     * Scales each part by amount: translation and rotation linearly, scale as a power. Applied to
     * a point, rotation about the anchor comes first, then scale, then translation. Example with
     * amount 2 and scale 1.5: offsets and angle double and the scale becomes 2.25; with amount 0
     * the matrix is the identity.
     */
    public final Matrix getMatrixForRepeater(float amount) {
        final PointF positionValue = (PointF) position.getValue();
        final PointF anchorPointValue = (PointF) anchorPoint.getValue();
        final ScaleXY ScaleXY = (ScaleXY) scale.getValue();
        float rotationValue = (Float) rotation.getValue();

        matrix.reset();
        matrix.preTranslate(positionValue.x * amount, positionValue.y * amount);
        matrix.preScale(
                (float) Math.pow(ScaleXY.scaleX, amount),
                (float) Math.pow(ScaleXY.scaleY, amount));
        matrix.preRotate(rotationValue * amount, anchorPointValue.x, anchorPointValue.y);
        return matrix;
    }


    public final void addAnimationsTo(AnimationLayer layer) {
        layer.addAnimation(anchorPoint);
        layer.addAnimation(position);
        layer.addAnimation(scale);
        layer.addAnimation(rotation);
        layer.addAnimation(opacity);
        if (startOpacity != null) {
            layer.addAnimation(startOpacity);
        }
        if (endOpacity != null) {
            layer.addAnimation(endOpacity);
        }

    }

    public final void addListeners(BaseKeyframeAnimation.AnimationListener listener) {
        anchorPoint.addListener(listener);
        position.addListener(listener);
        scale.addListener(listener);
        rotation.addListener(listener);
        opacity.addListener(listener);
        if (startOpacity != null) {
            startOpacity.addListener(listener);
        }
        if (endOpacity != null) {
            endOpacity.addListener(listener);
        }
    }

    /**
     * Matches the property by identity against LottieProperty keys and returns true only when an
     * animation took the callback. A missing start or end opacity returns false, and so does any
     * unknown property.
     */
    public final <T> boolean setValueCallback(final T property, final ToStringHelper callback) {
        BaseKeyframeAnimation animation = null;
        if (property == LottieProperty.TRANSFORM_ANCHOR_POINT) {
            animation = anchorPoint;
        } else if (property == LottieProperty.TRANSFORM_POSITION) {
            animation = position;
        } else if (property == LottieProperty.TRANSFORM_SCALE) {
            animation = scale;
        } else if (property == LottieProperty.TRANSFORM_ROTATION) {
            animation = rotation;
        } else if (property == LottieProperty.TRANSFORM_OPACITY) {
            animation = opacity;
        } else if (property == LottieProperty.TRANSFORM_START_OPACITY) {
            if (startOpacity != null) {
                startOpacity.setValueCallback(callback);
                return true;
            }
            return false;
        } else if (property == LottieProperty.TRANSFORM_END_OPACITY) {
            animation = endOpacity;
        }

        if (animation != null) {
            animation.setValueCallback(callback);
            return true;
        }
        return false;
    }

}
