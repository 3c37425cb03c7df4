/*
 * Common view of a debug menu entry: an int id and a title.
 */
package app.debug.menu;

public interface DebugMenuEntry {
    int getId();

    String getTitle();
}
