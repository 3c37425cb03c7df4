package app.callbacks;

/**
 * Single-method contract: dismiss() takes no input and returns nothing.
 */
public interface Dismissable {
    public abstract void dismiss();
}
