package enrollment.otp;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import fr.ancv.beneficiaire.R;

/**
 * Navigation from the OTP request screen to the OTP confirmation screen of the enrollment graph
 * (res/xml/enrollment_nav_graph.xml), which shows the OTP field (isConfirmView).
 */
public final class OtpConfirmDirections implements NavDirections {
    @Override
    public int getActionId() {
        return R.id.actionToOtpConfirmFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isConfirmView", true);
        return bundle;
    }
}
