package enrollment.otp;

/**
 * Injects DescribeEnrollmentFragment; the fragment component implements it (Hilt_DescribeEnrollmentFragment casts the component to it on attach).
 */
public interface FinishEnrollmentListener {
    void onFinish();
}
