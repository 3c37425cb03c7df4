package enrollment.otp;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * Arguments of the enrollment's OTP screen (res/xml/enrollment_nav_graph.xml): isConfirmView, true
 * unless the bundle says otherwise, shows the OTP field.
 */
public final class OtpConfirmFragmentArgs implements NavArgs {
    private final boolean isConfirmView;

    private OtpConfirmFragmentArgs(boolean isConfirmView) {
        this.isConfirmView = isConfirmView;
    }

    /** Read by NavArgsLazy. */
    public static OtpConfirmFragmentArgs fromBundle(Bundle bundle) {
        return new OtpConfirmFragmentArgs(bundle.getBoolean("isConfirmView", true));
    }

    public boolean getIsConfirmView() {
        return isConfirmView;
    }
}
