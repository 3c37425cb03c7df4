package app.callbacks;

/**
 * Injection entry point the generated component exposes for ForgottenLoginActivity; called once by
 * ForgottenLoginInjector when the activity's context becomes available.
 */
public interface ForgottenLoginActivityInjector {
    void injectForgottenLoginActivity();
}
