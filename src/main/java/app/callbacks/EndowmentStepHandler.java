/*
 * Moves the endowment screen's pager to the page that fits each activation step it receives. INIT
 * and OTP show page 0. Every other step shows page 1 and also sets the toolbar's navigation icon.
 * The activity's pager must be set before the first step arrives, or the call throws an
 * uninitialized-property error. A null step throws at the check that names it step.
 */
package app.callbacks;

import com.quanofen.mobile.payee.data.repository.response.EndowmentActivationOtpStatus;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;
import com.quanofen.mobile.payee.viewModel.EndowmentViewModel;
import com.quanofen.mobile.payee.views.activities.EndowmentActivity;
import fr.ancv.beneficiaire.R;

public final class EndowmentStepHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final EndowmentActivity activity;

    public EndowmentStepHandler(EndowmentActivity endowmentActivity) {
        super(1);
        this.activity = endowmentActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        EndowmentViewModel.ActivationStep activationStep = (EndowmentViewModel.ActivationStep) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activationStep, "step");
        activity.getClass();
        timber.log.Timber.Forest.d("manageFragmentPager endowmentStepOrdinal %s", activationStep);
        // Passing false to setCurrentItem jumps to the page without a slide animation.
        if (activationStep == EndowmentViewModel.ActivationStep.INIT || activationStep == EndowmentViewModel.ActivationStep.OTP) {
            EndowmentActivity endowmentActivity = this.activity;
            ViewPager viewPager = endowmentActivity.pager;
            if (viewPager != null) {
                viewPager.setCurrentItem(0, false);
            } else {
                // This call always throws, so the throw null after it is never reached.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pager");
                throw null;
            }
        } else {
            EndowmentActivity endowmentActivity2 = this.activity;
            ViewPager viewPager2 = endowmentActivity2.pager;
            if (viewPager2 != null) {
                viewPager2.setCurrentItem(1, false);
                // The close icon appears only for a step other than CANCEL while the view model's
                // activation status equals TooMuchAttempt. For example, CANCEL with TooMuchAttempt
                // clears the icon, and a non-CANCEL step with any other status also clears it.
                if (activationStep == EndowmentViewModel.ActivationStep.CANCEL || this.activity.getEndowmentViewModel().activationStatus.getValue() != EndowmentActivationOtpStatus.TooMuchAttempt) {
                    ((Toolbar) this.activity.findViewById(R.id.toolbar_endowment)).setNavigationIcon(null);
                } else {
                    Toolbar toolbar = (Toolbar) this.activity.findViewById(R.id.toolbar_endowment);
                    toolbar.setNavigationIcon(androidx.core.content.ContextCompat.getDrawable(this.activity, R.drawable.ic_close_native));
                }
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pager");
                throw null;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
