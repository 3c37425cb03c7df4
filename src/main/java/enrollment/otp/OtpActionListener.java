package enrollment.otp;

/**
 * Injects BaseOtpFragment; the fragment component implements it (Hilt_BaseOtpFragment casts the component to it on attach).
 */
public interface OtpActionListener {
    void onAction();
}
