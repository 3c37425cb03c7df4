package app.callbacks;

/**
 * Injection entry point the generated component exposes for DebugActivity; called once by
 * DebugActivityInjectionListener when the activity's context becomes available.
 */
public interface DebugActivityInjector {
    void injectDebugActivity();
}
