/*
 * Click handler for the balance screen. Action 0 toggles the expiration texts of the
 * expired-balance banner with an animated arrow, and any other value opens QRCodeActivity. Every
 * view is looked up through the fragment's findCachedViewById, so the fragment's view must exist
 * when a click arrives.
 */
package app.components;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quanofen.mobile.payee.views.activities.QRCodeActivity;
import com.quanofen.mobile.payee.views.fragments.connected.BalanceFragment;

import fr.ancv.beneficiaire.R;
import kotlin.Triple;

public final class BalanceClickListener implements View.OnClickListener {
    public final BalanceFragment balanceFragment;
    public final int action;

    public BalanceClickListener(BalanceFragment balanceFragment, int action) {
        this.balanceFragment = balanceFragment;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // Expands or collapses the expiration details of the expired balance banner
                View paymentBanner = (ConstraintLayout) balanceFragment.findCachedViewById(R.id.bandeauPayment);
                // The toggle runs only while the payment banner is not visible; otherwise the
                // click does nothing.
                if (paymentBanner.getVisibility() != View.VISIBLE) {
                    View expirationDescription = (TextView) balanceFragment.findCachedViewById(R.id.bannerExpirationDescr);
                    Triple<Integer, Float, Float> animationValues;
                    // The Triple holds the target visibility and the start and end arrow rotation.
                    // Visible texts give (GONE, 180, 0) and hidden ones give (VISIBLE, 0, 180), so
                    // the arrow turns half a turn each way.
                    if (expirationDescription.getVisibility() == View.VISIBLE) {
                        animationValues = new Triple<>(View.GONE, 180.0F, 0.0F);
                    } else {
                        animationValues = new Triple<>(View.VISIBLE, 0.0F, 180.0F);
                    }
                    int visibility = animationValues.getFirst();
                    float startRotation = animationValues.getSecond();
                    float endRotation = animationValues.getThird();
                    // The delayed transition must begin before the visibility changes, so that
                    // AutoTransition can animate the resulting layout shift of the banner.
                    androidx.transition.TransitionManager.beginDelayedTransition((ConstraintLayout) balanceFragment.findCachedViewById(R.id.bannerExpriredBalance), new androidx.transition.AutoTransition());
                    ((TextView) balanceFragment.findCachedViewById(R.id.bannerExpirationDescr)).setVisibility(visibility);
                    ((TextView) balanceFragment.findCachedViewById(R.id.bannerExpirationDescrInfo)).setVisibility(visibility);
                    ObjectAnimator animator = ObjectAnimator.ofFloat((ImageView) balanceFragment.findCachedViewById(R.id.iconArrow),
                            View.ROTATION, new float[]{startRotation, endRotation}).setDuration(300L);
                    // The animator listener is given the fragment and the final angle, 0 or 180,
                    // that the arrow ends on.
                    animator.addListener(new ArrowRotationAnimatorListener(balanceFragment, endRotation));
                    animator.start();
                }
                break;
            }
            default:
                // requireContext throws IllegalStateException if the fragment is detached when
                // clicked.
                balanceFragment.startActivity(new Intent(balanceFragment.requireContext(), QRCodeActivity.class));
                break;
        }
    }
}
