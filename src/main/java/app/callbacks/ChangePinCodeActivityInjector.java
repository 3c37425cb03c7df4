package app.callbacks;

/**
 * Injection entry point the generated component exposes for ChangePinCodeActivity; called once by
 * ChangePinCodeInjector when the activity's context becomes available.
 */
public interface ChangePinCodeActivityInjector {
    public abstract void injectChangePinCodeActivity();
}
