package listeners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.quanofen.mobile.payee.views.fragments.debug.DebugListParamsFragment;

/**
 * Completion of the Play in-app review request of the debug screen (kind 5, target the
 * DebugListParamsFragment): when a review could be requested, its flow is launched with the
 * fragment's ReviewManager.
 */
public final class ReviewFlowCompleteListener implements OnCompleteListener<ReviewInfo> {
    public final int kind;
    public final Object target;

    public ReviewFlowCompleteListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onComplete(Task<ReviewInfo> task) {
        DebugListParamsFragment fragment = (DebugListParamsFragment) target;
        if (task.isSuccessful()) {
            fragment.reviewManager.launchReviewFlow(fragment.requireActivity(), task.getResult());
        }
    }
}
