package app.callbacks;

/**
 * Injection entry point the generated component exposes for EndowmentActivity; called once by
 * EndowmentInjectionListener when the activity's context becomes available.
 */
public interface EndowmentActivityInjector {
    void inject();
}
