package app.callbacks;

/**
 * Injection entry point the generated component exposes for PasswordActivity; called once by
 * PasswordActivityInjector when the activity's context becomes available.
 */
public interface PasswordActivityGeneratedInjector {
   void injectPasswordActivity();
}
