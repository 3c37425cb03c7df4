package app.callbacks;

/**
 * Injection entry point the generated component exposes for FcConnectionActivity; called once by
 * HiltFcConnectionActivityInjector when the activity's context becomes available.
 */
public interface FcConnectionActivityInjector {
    void injectFcConnectionActivity();
}
