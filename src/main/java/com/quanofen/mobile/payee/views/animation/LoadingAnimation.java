/*
 * A LinearLayout that hosts a Lottie animation view loaded from component_loading_animation and
 * drives its playback. The attribute constructor inflates the layout and registers a
 * LoadingAnimatorListener on the animation. restart clears the endedAnimation and success flags
 * and loops frames 0 to 22, and playEndFrame holds playback on frame 72.
 */
package com.quanofen.mobile.payee.views.animation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

import fr.ancv.beneficiaire.R;

import java.util.LinkedHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;

import listeners.LoadingAnimatorListener;

public final class LoadingAnimation extends LinearLayout {
    public boolean endedAnimation;
    /**
     * Three values: null until an outcome is set, then true or false; restart resets it to null.
     */
    public Boolean success;
    /**
     * findViewById runs on the first getValue and its result is cached, including a null result if
     * that call comes before inflation.
     */
    public final Lazy animationViewLazy =
            LazyKt.lazy(() -> {
                return (LottieAnimationView) findViewById(R.id.animation_view);
            });

    public LoadingAnimation(Context context) {
        super(context);
        new LinkedHashMap();
    }

    public LoadingAnimation(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        new LinkedHashMap();

        View.inflate(context, R.layout.component_loading_animation, this);

        // This must follow the inflate call; an earlier access would cache a null lookup for good.
        LottieAnimationView lottieAnimationView = getAnimationView();
        lottieAnimationView.addAnimatorListener(
                new LoadingAnimatorListener(this));
    }

    public final void playEndFrame() {
        // Equal min and max frames limit playback to the single frame 72.
        getAnimationView().setMinAndMaxFrame(72, 72);
    }

    public final LottieAnimationView getAnimationView() {
        return (LottieAnimationView) this.animationViewLazy.getValue();
    }

    public final boolean getEndedAnimation() {
        return this.endedAnimation;
    }

    public final void setEndedAnimation(boolean endedAnimation) {
        this.endedAnimation = endedAnimation;
    }

    public final void setSuccess(Boolean success) {
        this.success = success;
    }

    /**
     * Clears the ended and outcome flags before replaying. An INFINITE repeat count loops until
     * it is changed.
     */
    public final void restart() {
        this.endedAnimation = false;
        this.success = null;
        // Frames 0 through 22 are the looping part; the range is set before playAnimation so the
        // replay starts inside it.
        this.getAnimationView().setMinAndMaxFrame(0, 22);
        this.getAnimationView().setRepeatCount(LottieDrawable.INFINITE);
        LottieAnimationView animationView = this.getAnimationView();
        animationView.playAnimation();
    }
}
