package app.callbacks;

/**
 * Injection entry point the generated component exposes for SecretsFormActivity; called once by
 * SecretsFormInjectionListener when the activity's context becomes available.
 */
public interface SecretsFormActivityInjector {
    void injectSecretsFormActivity();
}
