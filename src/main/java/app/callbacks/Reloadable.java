package app.callbacks;

/**
 * Single callback taking no arguments and returning nothing.
 */
public interface Reloadable {
    void onRefresh();
}
