/*
 * Two layout directions; LayoutParams falls back to HORIZONTAL when none is set.
 */
package app.layout;

public enum Orientation {
    HORIZONTAL,
    VERTICAL
}
