package app.callbacks;

/**
 * Single callback taking nothing and returning nothing.
 */
public interface Confirmable {
    void onConfirm();
}
