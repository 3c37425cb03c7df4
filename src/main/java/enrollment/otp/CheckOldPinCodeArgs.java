package enrollment.otp;

import android.os.Bundle;

/**
 * Arguments of the enrollment's current-PIN screen (a PinCodeFragment): the PIN the device was
 * enrolled with is typed there, so the forgotten-PIN label shows.
 */
public final class CheckOldPinCodeArgs {
    public boolean doTreatment = false;
    public boolean hasForgottenPinCode = true;

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("DO_TREATMENT", doTreatment);
        bundle.putBoolean("hasForgottenPinCOde", hasForgottenPinCode);
        return bundle;
    }
}
