/*
 * Immutable pair of horizontal and vertical scale factors, defaulting to 1 on both axes and
 * printed as "XxY".
 */
package app.animation;

public final class ScaleXY {
    public final float scaleX;
    public final float scaleY;

    public ScaleXY() {
        this(1.0f, 1.0f);
    }

    public ScaleXY(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    @Override
    public final String toString() {
        return scaleX + "x" + scaleY;
    }
}
