package app.callbacks;

/**
 * Injection entry point the generated component exposes for GenerateQRCodeActivity; called once by
 * GenerateQRCodeInjector when the activity's context becomes available.
 */
public interface GenerateQRCodeActivityInjector {
    void injectGenerateQRCodeActivity();
}
