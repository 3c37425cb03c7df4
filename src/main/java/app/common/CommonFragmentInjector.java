package app.common;

/**
 * Injects GenerateQRCodeFragment; the fragment component implements it (Hilt_GenerateQRCodeFragment casts the component to it on attach).
 */
public interface CommonFragmentInjector {
    void inject();
}
