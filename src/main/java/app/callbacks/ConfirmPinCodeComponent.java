package app.callbacks;

/**
 * The activity component's injector for ConfirmPinCodeActivity (called once by ConfirmPinCodeInjector).
 */
public interface ConfirmPinCodeComponent {
    void inject();
}
