package app.callbacks;

/**
 * Callback interface for handling refresh events.
 */
public interface RefreshListener {
    /** Called when a refresh is requested. */
    void onRefresh2();
}
