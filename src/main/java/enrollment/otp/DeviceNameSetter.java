package enrollment.otp;

import android.widget.TextView;

import com.quanofen.mobile.payee.views.fragments.enrollment.FinishEnrollmentFragment;

import fr.ancv.beneficiaire.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Shows the device name sent when the enrolment ends (the model by default, EnrollmentInitCoroutine) on the enrolment's finish screen. */
public final class DeviceNameSetter extends Lambda implements Function1 {

    public final FinishEnrollmentFragment fragment;

    public DeviceNameSetter(FinishEnrollmentFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(final Object p1) {
        TextView view = (TextView) fragment.findCachedView(R.id.finish_enrollment_device_name);
        if (view != null) {
            view.setText((String) p1);
        }
        return Unit.INSTANCE;
    }
}
