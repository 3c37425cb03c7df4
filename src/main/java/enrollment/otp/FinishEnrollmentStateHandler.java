package enrollment.otp;

import android.view.View;
import android.widget.Button;

import com.quanofen.mobile.payee.viewModel.EnrollmentViewModel;
import com.quanofen.mobile.payee.views.animation.LoadingAnimation;
import com.quanofen.mobile.payee.views.fragments.enrollment.FinishEnrollmentFragment;

import fr.ancv.beneficiaire.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Maps each EnrollmentState of the enrolment's last step onto the finish screen's views (as
 * PinStateHandler does for the PIN change): in progress, success (continue), or an error (retry).
 */
public final class FinishEnrollmentStateHandler extends Lambda implements Function1 {

    public final FinishEnrollmentFragment fragment;

    public FinishEnrollmentStateHandler(FinishEnrollmentFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(final Object p1) {
        // A null state is ignored.
        if (p1 != null) {
            Button button = (Button) fragment.findCachedView(R.id.enrollment_button);
            LoadingAnimation animation = (LoadingAnimation) fragment.findCachedView(R.id.loadingEnrollmentView);
            switch ((EnrollmentViewModel.EnrollmentState) p1) {
                case PROGRESS:
                    fragment.setCloseButtonVisible(false);
                    animation.restart();
                    button.setVisibility(View.GONE);
                    break;
                case SUCCESS:
                    fragment.setCloseButtonVisible(false);
                    animation.success = Boolean.TRUE;
                    button.setVisibility(View.VISIBLE);
                    button.setText(fragment.getResources().getString(R.string.generic_button_continue));
                    break;
                default:
                    // Every error state (and the SDK's cancel) offers retry.
                    FinishEnrollmentFragment.showRetryButton(fragment);
                    break;
            }
        }
        return Unit.INSTANCE;
    }
}
