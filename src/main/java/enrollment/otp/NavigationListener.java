package enrollment.otp;

/**
 * Injects FinishEnrollmentFragment; the fragment component implements it (Hilt_FinishEnrollmentFragment casts the component to it on attach).
 */
public interface NavigationListener {
    void onNavigate();
}
