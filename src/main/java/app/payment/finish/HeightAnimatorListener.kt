/*
 * Animates a view's height: each frame of an integer ValueAnimator becomes the layout height in
 * pixels.
 */
package app.payment.finish

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout

class HeightAnimatorListener(view: ConstraintLayout) : ValueAnimator.AnimatorUpdateListener {
    val view: View = view

    override fun onAnimationUpdate(animator: ValueAnimator) {
        val value = animator.animatedValue as Int
        val layoutParams: ViewGroup.LayoutParams = view.layoutParams
        layoutParams.height = value
        // Changing layoutParams alone does not resize the view until a layout pass runs.
        view.requestLayout()
    }
}
