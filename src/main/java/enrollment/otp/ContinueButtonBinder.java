package enrollment.otp;

import android.widget.Toast;

import com.quanofen.mobile.payee.views.fragments.enrollment.BaseOtpFragment;

import fr.ancv.beneficiaire.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A refused OTP (attempts holds the message's string id, EnrollmentTokenJob): shows the message and
 * gives the continue button back, so the user can type the code again.
 */
public final class ContinueButtonBinder extends Lambda implements Function1 {

    public final BaseOtpFragment fragment;

    public ContinueButtonBinder(BaseOtpFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(final Object p1) {
        if (p1 instanceof Integer && (Integer) p1 != 0) {
            Toast.makeText(fragment.requireContext(), (Integer) p1, Toast.LENGTH_LONG).show();
            if (fragment.morphingButtonUtils != null) {
                fragment.morphingButtonUtils.morphToOrangeButton(R.string.generic_button_validation);
                fragment.morphingButtonUtils.setButtonEnabled(true);
            }
        }
        return Unit.INSTANCE;
    }
}
