package app.password;

/**
 * Injects PasswordOTPFragment; the fragment component implements it (Hilt_PasswordOTPFragment casts the component to it on attach).
 */
public interface PasswordFragmentInjector {
    void onOtpVerified();
}
