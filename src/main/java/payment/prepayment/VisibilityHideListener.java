/*
 * Animator listener that hides the given layout with GONE once its animation ends; the other
 * callbacks only check that the animator is non-null.
 */
package payment.prepayment;

import android.animation.Animator;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class VisibilityHideListener implements Animator.AnimatorListener {

    public final View $this_apply;

    public VisibilityHideListener(ConstraintLayout constraintLayout) {
        this.$this_apply = constraintLayout;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animator");
        // GONE also frees the layout's space. Cancelling an animator triggers onAnimationEnd after
        // onAnimationCancel, so a cancelled animation still hides the view.
        this.$this_apply.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animator");
    }

}
