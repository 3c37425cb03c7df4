/*
 * Swaps the payment button between its pay look and its cancel look once an animation ends. The
 * work happens only in onAnimationEnd, so the swap waits until the animation has finished, and the
 * start and repeat handlers do nothing. Views are read through the activity's view cache. The
 * button's content description is set to match, so screen readers announce the action that the
 * current icon shows.
 */
package app.callbacks;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;
import com.quanofen.mobile.payee.views.activities.ConnectedActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import fr.ancv.beneficiaire.R;

public final class CancelPaymentAnimationListener implements Animation.AnimationListener {

    public final ConnectedActivity activity;
    /**
     * Fixed at construction, so one listener always applies the same state. Switching back needs
     * another listener built with the opposite value.
     */
    public final boolean visible;

    public CancelPaymentAnimationListener(ConnectedActivity connectedActivity, boolean visible) {
        this.activity = connectedActivity;
        this.visible = visible;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Each lookup is checked as it is fetched. A missing view throws, naming that view, and
        // any views handled before it keep their new visibility.
        ImageView imageView = (ImageView) this.activity.findViewCached(R.id.iconCancelPayment);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "iconCancelPayment");
        // When visible is true, the cancel icon shows and the pay icon and text are hidden. False
        // gives the reverse.
        imageView.setVisibility(visible ? View.VISIBLE : View.GONE);
        ImageView imageView2 = (ImageView) this.activity.findViewCached(R.id.iconPayment);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView2, "iconPayment");
        imageView2.setVisibility(!visible ? View.VISIBLE : View.GONE);
        TextView textView = (TextView) this.activity.findViewCached(R.id.textPay);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "textPay");
        textView.setVisibility(visible ? View.GONE : View.VISIBLE);
        ((FloatingActionButton) this.activity.findViewCached(R.id.buttonQrCode)).setContentDescription(this.activity.getResources().getString(visible ? R.string.accessibility_payee_action_cancel : R.string.accessibility_payee_action));
    }
}
