/*
 * Turns an enrollment outcome into a screen reaction. Each of the three handled outcomes launches
 * a job on the enrollment view model's scope. Too many devices and unhandled errors run the cancel
 * pre-process job, and a locked account runs the logout job. Too many devices keeps the activity
 * open behind a snackbar, while the other two finish it.
 */
package app.callbacks;

import android.widget.Toast;

import app.login.LoginManager;
import androidx.lifecycle.ViewModelKt;
import app.payee.backend.LockedAccountTaError;
import app.payee.backend.TaOutcome;
import app.payee.backend.TaTooManyDevicesResult;
import app.payee.backend.TaUnhandledError;
import app.payee.coroutines.EnrollmentCancelPreProcessCoroutineKt;
import app.payee.coroutines.EnrollmentLogoutJobKt;
import app.timer.SnackbarHelper;
import com.quanofen.mobile.payee.viewModel.EnrollmentViewModel;
import com.quanofen.mobile.payee.views.activities.EnrollmentActivity;

import fr.ancv.beneficiaire.R;

/**
 * Maps an enrollment TaOutcome to the screen's reaction; a result that is none of the three
 * matched types falls through and changes nothing.
 */
public final class EnrollmentResultCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    /**
     * The screen that every branch reads its view model, login manager and strings from.
     */
    public final EnrollmentActivity activity;

    @Override
    public final Object invoke(Object obj) {
        TaOutcome taOutcome = (TaOutcome) obj;
        boolean isTooManyDevices = taOutcome instanceof TaTooManyDevicesResult;
        // The cancel job is launched before the snackbar, so it starts whether or not the user
        // taps OK.
        if (isTooManyDevices) {
            EnrollmentViewModel enrollmentViewModel = activity.getEnrollmentViewModel();
            enrollmentViewModel.getClass();
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(enrollmentViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, c) -> EnrollmentCancelPreProcessCoroutineKt.enrollmentCancelPreProcessCoroutine(enrollmentViewModel, c));
            // The code E11 is passed as a format argument into the localized message.
            String message = activity.getString(R.string.enrollment_too_many_devices_error, "E11");
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.enrol\u2026any_devices_error, \"E11\")");
            // The OK action is handled by an EnrollmentExitHandler bound to this activity.
            SnackbarHelper.showSnackbar(activity, message, activity, R.string.generic_ok, null, new EnrollmentExitHandler(activity));
        } else if (taOutcome instanceof LockedAccountTaError) {
            LoginManager loginManager = activity.loginManager;
            // If the late-set login manager was never assigned this throws, and neither the logout
            // job nor finish runs.
            if (loginManager == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("loginManager");
                throw null;
            }
            // The session is blocked before the logout job is launched and the screen is closed.
            loginManager.blockSession();
            EnrollmentViewModel enrollmentViewModel = activity.getEnrollmentViewModel();
            enrollmentViewModel.getClass();
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(enrollmentViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, c) -> EnrollmentLogoutJobKt.logout(enrollmentViewModel, c));
            activity.finish();
        } else if (taOutcome instanceof TaUnhandledError) {
            EnrollmentViewModel enrollmentViewModel = activity.getEnrollmentViewModel();
            enrollmentViewModel.getClass();
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(enrollmentViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, c) -> EnrollmentCancelPreProcessCoroutineKt.enrollmentCancelPreProcessCoroutine(enrollmentViewModel, c));
            // The code E36 fills the generic unhandled-error message, which is shown in a long
            // toast.
            String errorMessage = activity.getString(R.string.generic_error_unhandled_code, "E36");
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(errorMessage, "getString(R.string.gener\u2026or_unhandled_code, \"E36\")");
            Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();
            // Enrollment state is reset before the activity finishes.
            EnrollmentActivity.resetEnrollment(activity);
            activity.finish();
        }
        return kotlin.Unit.INSTANCE;
    }

    public EnrollmentResultCallback(EnrollmentActivity enrollmentActivity) {
        super(1);
        this.activity = enrollmentActivity;
    }
}
