package app.payment.finish;

/**
 * Single-method callback interface.
 */
public interface Listener {

    /**
     * Invoked on dismissal. It takes no arguments and returns no result.
     */
    void onDismissed();
}
