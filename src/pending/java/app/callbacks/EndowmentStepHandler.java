package app.callbacks;

import app.payee.backend.ActivationStatus;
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
        // Expects an ActivationStep. Any other value type fails the cast.
        EndowmentViewModel.ActivationStep activationStep = (EndowmentViewModel.ActivationStep) obj;
        EndowmentActivity activity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activationStep, "step");
        int defaultCode = EndowmentActivity.REQUEST_CODE_DEFAULT;
        activity.getClass();
        timber.log.Timber.Forest.d("manageFragmentPager endowmentStepOrdinal %s", activationStep);
        // INIT and OTP share the first page. Every other step, CANCEL included, goes to the second
        // page.
        if (activationStep == EndowmentViewModel.ActivationStep.INIT || activationStep == EndowmentViewModel.ActivationStep.OTP) {
            EndowmentActivity endowmentActivity = this.activity;
            ViewPager viewPager = endowmentActivity.pager;
            // The pager must be assigned before the first step arrives. If it is null, the handler
            // throws and no page changes.
            if (viewPager != null) {
                viewPager.M = false;
                viewPager.v(0, 0, false, false);
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pager");
                throw null;
            }
        } else {
            EndowmentActivity endowmentActivity2 = this.activity;
            ViewPager viewPager2 = endowmentActivity2.pager;
            if (viewPager2 != null) {
                viewPager2.M = false;
                viewPager2.v(1, 0, false, false);
                // The close icon appears only when the step is not CANCEL and the activation
                // status is TooMuchAttempt. For example, CANCEL with TooMuchAttempt still clears
                // the icon. Any other status clears it too.
                if (activationStep == EndowmentViewModel.ActivationStep.CANCEL || this.activity.getEndowmentViewModel().activationStatus.d() != ActivationStatus.TooMuchAttempt) {
                    ((Toolbar) this.activity.findViewCached(R.id.toolbar_endowment)).setNavigationIcon(null);
                } else {
                    Toolbar toolbar = (Toolbar) this.activity.findViewCached(R.id.toolbar_endowment);
                    Object compatState = f3.a_2.a;
                    toolbar.setNavigationIcon(f3.a_2.c_2.b(this.activity, R.drawable.ic_close_native));
                }
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pager");
                throw null;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
