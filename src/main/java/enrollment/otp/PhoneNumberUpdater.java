/*
 * A one-argument Kotlin function object that receives the phone number string and fills the OTP
 * fragment's cached description view with a localized sentence built around it.
 */
package enrollment.otp;

import android.widget.TextView;

import com.quanofen.mobile.payee.views.fragments.enrollment.BaseOtpFragment;

import fr.ancv.beneficiaire.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Puts the user's (formatted) phone number, where the OTP is sent, into the OTP screen's description. */
public final class PhoneNumberUpdater extends Lambda implements Function1 {

    public final BaseOtpFragment fragment;

    public PhoneNumberUpdater(BaseOtpFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(final Object p1) {
        TextView description = (TextView) fragment.findCachedView(R.id.fragment_description);
        // A missing view or a null number leaves the description unchanged; otherwise the number
        // is the format argument of otp_enrollment_received_description.
        if (description != null && p1 != null) {
            description.setText(fragment.getResources().getString(R.string.otp_enrollment_received_description, (String) p1));
        }
        return Unit.INSTANCE;
    }
}
