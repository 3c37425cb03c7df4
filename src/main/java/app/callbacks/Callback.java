package app.callbacks;

/**
 * Single callback with no arguments and no result.
 */
public interface Callback {
    /**
     * Invokes the callback.
     */
    void execute();
}
