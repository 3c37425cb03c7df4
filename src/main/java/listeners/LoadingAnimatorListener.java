package listeners;

import android.animation.Animator;

import com.airbnb.lottie.LottieAnimationView;
import com.quanofen.mobile.payee.views.animation.LoadingAnimation;

/**
 * Follows the Lottie run of a LoadingAnimation: the loading loop (frames 0-22, set by restart)
 * repeats until an outcome is set on the view (success true or false); at the next repeat the
 * loop stops and the rest of the animation (frames 22-72) plays once. endedAnimation is set when
 * the run is over.
 */
public final class LoadingAnimatorListener implements Animator.AnimatorListener {
    public final LoadingAnimation loadingAnimation;

    public LoadingAnimatorListener(LoadingAnimation loadingAnimation) {
        this.loadingAnimation = loadingAnimation;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        if (loadingAnimation.success != null && !loadingAnimation.getEndedAnimation()) {
            LottieAnimationView view = loadingAnimation.getAnimationView();
            view.setRepeatCount(0);
            view.setMinAndMaxFrame(22, 72);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        loadingAnimation.setEndedAnimation(true);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }
}
