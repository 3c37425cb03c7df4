package app.callbacks;

/**
 * Injection entry point the generated component exposes for VersionControlActivity; called once by
 * VersionControlActivityInjectorHost when the activity's context becomes available.
 */
public interface VersionControlActivityInjector {
    void injectVersionControlActivity();
}
