/*
 * Maps each enrollment step emitted by the view model to a navigation action on the enrollment
 * activity. Most steps navigate to a destination and then pass 1, 2 or 3 to setEnrollmentStep: 1
 * for OTP_CONFIRM, 2 for CHECK_CURRENT_PIN and both PIN steps, 3 for FINISH. RETRY sets the view
 * model back to OTP_REQUEST and pops the back stack. GO_ACCOUNT opens the connected activity and
 * closes this one, and GO_BACK_LOGIN only resets enrollment. A null step and any step without a
 * case do nothing.
 */
package app.callbacks;

import android.content.Intent;
import android.os.Bundle;
import app.payee.coroutines.EnrollmentStep;
import com.quanofen.mobile.payee.viewModel.EnrollmentViewModel;
import com.quanofen.mobile.payee.views.activities.ConnectedActivity;
import com.quanofen.mobile.payee.views.activities.EnrollmentActivity;
import enrollment.otp.CheckOldPinCodeArgs;
import enrollment.otp.OtpConfirmDirections;
import fr.ancv.beneficiaire.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/*
 * Navigates to the screen matching the current enrollment step.
 */
public final class EnrollmentStepHandler extends Lambda implements Function1 {
    public final EnrollmentActivity activity;

    @Override
    public Object invoke(Object obj) {
        EnrollmentStep enrollmentStep = (EnrollmentStep) obj;
        // Null is handled first because a switch on a null enum reference throws
        // NullPointerException.
        if (enrollmentStep == null) {
            return Unit.INSTANCE;
        }
        switch (enrollmentStep) {
            case GO_BACK_LOGIN:
                EnrollmentActivity.resetEnrollment(activity);
                break;
            case RETRY:
                EnrollmentViewModel enrollmentViewModel = activity.getEnrollmentViewModel();
                EnrollmentStep enrollmentStep2 = EnrollmentStep.OTP_REQUEST;
                enrollmentViewModel.getClass();
                Intrinsics.checkNotNullParameter(enrollmentStep2, "step");
                // OTP_REQUEST has no case here, so if it reaches this handler it falls to default
                // and does nothing.
                enrollmentViewModel.getStepLive().setValue(enrollmentStep2);
                // The stack is popped after the step is set, so the previous screen appears with
                // the step already reset.
                EnrollmentActivity.getNavController(activity).popBackStack();
                break;
            case GO_ACCOUNT:
                EnrollmentViewModel enrollmentViewModel2 = activity.getEnrollmentViewModel();
                // The secure preferences are cleared before the connected activity starts.
                enrollmentViewModel2.getSecureSharedPreferences().clear();
                Intent intent = new Intent(activity, ConnectedActivity.class);
                // The extra marks that the connected activity was opened from enrollment.
                intent.putExtra("COME_FROM_ENROLMENT_ACTIVITY", true);
                activity.startActivity(intent);
                // finish() removes enrollment from the task, so pressing back in the connected
                // activity does not return here.
                activity.finish();
                break;
            case OTP_CONFIRM:
                // Navigates with a directions object and, unlike the later steps, without the
                // activity's nav options.
                OtpConfirmDirections directions = new OtpConfirmDirections();
                EnrollmentActivity.getNavController(activity).navigate(directions);
                EnrollmentActivity.setEnrollmentStep(activity, 1);
                break;
            case CHECK_CURRENT_PIN:
                CheckOldPinCodeArgs build = new CheckOldPinCodeArgs();
                // This is the only navigation that passes arguments, built from a default
                // CheckOldPinCodeArgs.
                EnrollmentActivity.getNavController(activity).navigate(R.id.actionToCheckOldPinCodeFragment, build.toBundle(), EnrollmentActivity.getNavOptions(activity));
                EnrollmentActivity.setEnrollmentStep(activity, 2);
                break;
            case PIN_CODE_1:
                EnrollmentActivity.getNavController(activity).navigate(R.id.firstPinCodeFragment, (Bundle) null, EnrollmentActivity.getNavOptions(activity));
                EnrollmentActivity.setEnrollmentStep(activity, 2);
                break;
            case PIN_CODE_2:
                EnrollmentActivity.getNavController(activity).navigate(R.id.secondPinCodeFragment, (Bundle) null, EnrollmentActivity.getNavOptions(activity));
                EnrollmentActivity.setEnrollmentStep(activity, 2);
                break;
            case FINISH:
                EnrollmentActivity.getNavController(activity).navigate(R.id.finishEnrollmentFragment, (Bundle) null, EnrollmentActivity.getNavOptions(activity));
                EnrollmentActivity.setEnrollmentStep(activity, 3);
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }

    public EnrollmentStepHandler(EnrollmentActivity enrollmentActivity) {
        super(1);
        this.activity = enrollmentActivity;
    }
}
