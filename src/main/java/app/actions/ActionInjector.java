package app.actions;

/**
 * Injects InitPrePaymentFragment; the fragment component implements it (Hilt_InitPrePaymentFragment casts the component to it on attach).
 */
public interface ActionInjector {
    void injectInitPrePaymentFragment();
}
