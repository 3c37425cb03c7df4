/*
 * Declares a callback with a single run method that takes no arguments and returns nothing.
 */
package app.callbacks;

public interface ActionCallback {
    void run();
}
