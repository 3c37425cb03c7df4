package app.callbacks;

/**
 * Callback for performing setup.
 */
public interface SetupListener {
    /** Invoked to perform setup. */
    void onSetup();
}
