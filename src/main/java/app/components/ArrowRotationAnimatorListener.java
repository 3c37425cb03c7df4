/*
 * Animator listener that, once an animation ends, sets the arrow icon of the owning
 * BalanceFragment to a fixed angle given at construction. The start, cancel and repeat callbacks
 * only check that the animator is non-null.
 */
package app.components;

import android.animation.Animator;
import android.widget.ImageView;

import fr.ancv.beneficiaire.R;

import com.quanofen.mobile.payee.views.fragments.connected.BalanceFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ArrowRotationAnimatorListener implements Animator.AnimatorListener {
    public final BalanceFragment fragment;
    public final float arrowRotation;

    public ArrowRotationAnimatorListener(BalanceFragment balanceFragment, float f2) {
        this.fragment = balanceFragment;
        this.arrowRotation = f2;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // The arrow is looked up through the fragment's view cache each time an animation ends.
        // Its rotation is set to the stored angle, so a listener built with 180f leaves the icon
        // at 180 degrees whatever the last animated frame was.
        Intrinsics.checkNotNullParameter(animator, "animator");
        ((ImageView) this.fragment.findCachedViewById(R.id.iconArrow)).setRotation(this.arrowRotation);
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }
}
