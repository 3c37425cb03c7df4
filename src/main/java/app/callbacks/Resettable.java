package app.callbacks;

/**
 * Single-method contract: reset() takes no input and returns nothing.
 */
public interface Resettable {
    public abstract void reset();
}
