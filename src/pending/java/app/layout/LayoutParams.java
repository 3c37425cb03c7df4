/*
 * Mutable set of layout settings held in public fields. Priority starts at 3 and order at -1;
 * every other number and flag starts at zero or false, and the enum fields start as null. The two
 * getters write their default into the field on first read, so later direct field reads see it
 * too.
 */
package app.layout;

import app.flex.FlexWrap;

public final class LayoutParams {
    public int width;
    public int height;
    public int priority = 3;
    public float weight;
    public int gravity;
    public int rows;
    public int columns;
    public int spacing;
    public int startIndex;
    public int endIndex;
    public int order = -1;
    public int minWidth;
    public int minHeight;
    public int maxWidth;
    public int maxHeight;
    public boolean enabled;
    public boolean visible;
    public boolean clipped;
    public boolean animated;
    public long startTime;
    public long endTime;
    public Orientation orientation;
    public FlexWrap wrapMode;
    /**
     * Has no defaulting getter, so it stays null until it is assigned.
     */
    public ToggleState toggleState;

    // Falls back to HORIZONTAL while no orientation has been set.
    public final Orientation getOrientation() {
        if (orientation == null) {
            orientation = Orientation.HORIZONTAL;
        }
        return orientation;
    }

    // Falls back to NONE while no wrap mode has been set.
    public final FlexWrap getWrapMode() {
        if (wrapMode == null) {
            wrapMode = FlexWrap.NONE;
        }
        return wrapMode;
    }
}
