/*
 * On a true value, switches the payment screen to its error state. It hides the up arrow, sets the
 * error title, and relabels the continue button as quit. A false value leaves the screen
 * unchanged, and null throws at the check that names it.
 */
package app.callbacks;

import androidx.appcompat.app.ActionBar;
import com.quanofen.mobile.payee.views.activities.PaymentActivity;
import com.dd.morphingbutton.impl.CircularProgressButton;
import fr.ancv.beneficiaire.R;

public final class PaymentErrorHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final PaymentActivity activity;

    public PaymentErrorHandler(PaymentActivity paymentActivity) {
        super(1);
        this.activity = paymentActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool.booleanValue()) {
            // The action bar is fetched again before each change and null-checked each time. A
            // screen without an action bar skips both steps and still relabels the button.
            ActionBar supportActionBar = activity.getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setDisplayHomeAsUpEnabled(false);
            }
            ActionBar supportActionBar2 = activity.getSupportActionBar();
            if (supportActionBar2 != null) {
                supportActionBar2.setTitle(activity.getString(R.string.finish_prepayment_title_error));
            }
            ((CircularProgressButton) activity.findCachedView(R.id.continue_button)).setText(activity.getString(R.string.generic_button_quit));
        }
        return kotlin.Unit.INSTANCE;
    }
}
