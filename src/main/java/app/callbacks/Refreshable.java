package app.callbacks;

/**
 * Single-method contract; each implementation decides what refresh reloads.
 */
public interface Refreshable {
   void refresh();
}
