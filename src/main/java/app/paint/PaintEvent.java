/*
 * Two kinds of messages that a toolbar sends to its listener. A ColorEvent carries an int color
 * and a StrokeWidthEvent carries a float stroke width.
 */
package app.paint;

public abstract class PaintEvent {
    public static final class ColorEvent extends PaintEvent {
        public final int color;

        public ColorEvent(int color) {
            this.color = color;
        }
    }

    public static final class StrokeWidthEvent extends PaintEvent {
        public final float strokeWidth;

        public StrokeWidthEvent(float strokeWidth) {
            this.strokeWidth = strokeWidth;
        }
    }
}
