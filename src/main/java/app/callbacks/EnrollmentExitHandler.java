/*
 * Leaves enrollment: launches the logout coroutine in the enrollment view model's scope, resets
 * enrollment through the activity and finishes the activity.
 */
package app.callbacks;

import androidx.lifecycle.ViewModelKt;
import app.payee.coroutines.EnrollmentLogoutJobKt;
import com.quanofen.mobile.payee.viewModel.EnrollmentViewModel;
import com.quanofen.mobile.payee.views.activities.EnrollmentActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;

/*
 * Starts the logout job, resets the enrollment and closes the activity.
 */
public final class EnrollmentExitHandler extends Lambda implements Function0 {
    public final EnrollmentActivity activity;

    @Override
    public Object invoke() {
        EnrollmentViewModel enrollmentViewModel = activity.getEnrollmentViewModel();
        enrollmentViewModel.getClass();
        // launch returns at once, so the reset and finish run without waiting for the logout job;
        // the job lives only as long as the view model's scope.
        BuildersKt.launch(ViewModelKt.getViewModelScope(enrollmentViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, c) -> EnrollmentLogoutJobKt.logout(enrollmentViewModel, c));
        EnrollmentActivity.resetEnrollment(activity);
        // finish() runs last, after the reset, so the reset still has a live activity to work on.
        activity.finish();
        return Unit.INSTANCE;
    }

    public EnrollmentExitHandler(EnrollmentActivity enrollmentActivity) {
        super(0);
        this.activity = enrollmentActivity;
    }
}
