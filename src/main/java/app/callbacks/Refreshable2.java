package app.callbacks;

/**
 * Single-method interface taking no arguments and returning nothing.
 */
public interface Refreshable2 {
    void refresh2();
}
