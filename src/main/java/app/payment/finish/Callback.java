package app.payment.finish;

/**
 * Single-method callback interface.
 */
public interface Callback {

    /**
     * Takes no arguments and returns nothing. Callers supply the action.
     */
    void run();
}
