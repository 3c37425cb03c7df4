/*
 * An animator listener that hides one view once its animation finishes, while start, repeat and
 * cancel only null-check their argument.
 */
package app.payment.finish;

import android.animation.Animator;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class HideOnAnimationEndListener implements Animator.AnimatorListener {

    /**
     * The layout given to the constructor; it is the only view this listener ever changes.
     */
    public final View view;

    public HideOnAnimationEndListener(ConstraintLayout constraintLayout) {
        this.view = constraintLayout;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "animator");
        // GONE also removes the view from layout. On Android a cancelled animator still calls
        // onAnimationEnd after onAnimationCancel, so a cancel hides the view too.
        this.view.setVisibility(View.GONE);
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
