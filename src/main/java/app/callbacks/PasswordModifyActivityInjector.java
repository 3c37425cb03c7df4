package app.callbacks;

/**
 * Injection entry point the generated component exposes for PasswordModifyActivity; called once by
 * PasswordModifyInjector when the activity's context becomes available.
 */
public interface PasswordModifyActivityInjector {
    public abstract void injectPasswordModifyActivity();
}
