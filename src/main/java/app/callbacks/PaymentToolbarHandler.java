package app.callbacks;

import android.content.Intent;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import navigation.PaymentStep;

import com.quanofen.mobile.payee.views.activities.ChangePinCodeActivity;
import com.quanofen.mobile.payee.views.activities.ConnectedActivity;
import com.quanofen.mobile.payee.views.activities.PaymentActivity;

import fr.ancv.beneficiaire.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Handles toolbar and navigation updates for the payment flow.
 */
public final class PaymentToolbarHandler extends Lambda implements Function1 {

    /** The payment activity associated with this handler. */
    public final PaymentActivity activity;

    /**
     * Creates handler for a given payment activity.
     *
     * @param paymentActivity The activity to update
     */
    public PaymentToolbarHandler(PaymentActivity paymentActivity) {
        super(1);
        this.activity = paymentActivity;
    }

    /**
     * Updates UI based on the new payment step.
     */
    @Override
    public final Object invoke(Object obj) {
        PaymentStep paymentStep = (PaymentStep) obj;
        // The first switch only adjusts the toolbar. LOADING_TRANSACTION and CONFIRMATION pass
        // opposite flags to o.
        if (paymentStep != null) {
            switch (paymentStep) {
                case LOADING_TRANSACTION: {
                    ActionBar supportActionBar = activity.getSupportActionBar();
                    if (supportActionBar != null) {
                        supportActionBar.setDisplayHomeAsUpEnabled(false);
                        break;
                    }
                    break;
                }
                // CONFIRMATION is matched again in the second switch, so the toolbar is updated
                // before navigation starts.
                case CONFIRMATION: {
                    ActionBar supportActionBar2 = activity.getSupportActionBar();
                    if (supportActionBar2 != null) {
                        supportActionBar2.setDisplayHomeAsUpEnabled(true);
                    }
                    ((Toolbar) activity.findCachedView(R.id.toolbar_payment))
                        .setNavigationIcon(R.drawable.ic_close_native);
                    break;
                }
            }
        }
        // The second switch does the navigation. Steps matched in neither switch have no effect.
        if (paymentStep == null) {
            return Unit.INSTANCE;
        }
        switch (paymentStep) {
            // READ_QR_CODE does not navigate. It only logs and clears the pin code view model's selection.
            case READ_QR_CODE: {
                timber.log.Timber.Forest.d("manageFragmentPager clearPinCode");
                activity.getPinCodeViewModel().clearSelection();
                break;
            }
            case CODE_PIN:
                activity.navigateToStep(R.id.recapPaymentFragment3);
                break;
            case FINISH:
                activity.navigateToStep(R.id.finishPaymentFragment2);
                break;
            case CONFIRMATION:
                activity.navigateToStep(R.id.recapPrePaymentFragment);
                break;
            case LOADING_TRANSACTION:
                activity.navigateToStep(R.id.loadingFragment);
                break;
            // The expired PIN code is changed on its own screen; the payment flow ends here.
            case CHANGE_PIN:
                activity.startActivity(new Intent(activity, ChangePinCodeActivity.class));
                activity.finish();
                break;
            // The activity finishes right after starting ConnectedActivity, so Back does not
            // return to the payment flow.
            case EXIT:
                timber.log.Timber.Forest logger = timber.log.Timber.Forest;
                logger.d("manageFragmentPager gotoConnected");
                logger.d("gotoConnected");
                activity.startActivity(new Intent(activity, ConnectedActivity.class));
                activity.finish();
                break;
        }
        return Unit.INSTANCE;
    }
}
