package app.callbacks;

/**
 * Callback signalling readiness.
 */
public interface ReadyListener {
    /** Called when ready. */
    void onReady();
}
