package app.callbacks;

import app.payee.backend.TaResult;

import com.quanofen.mobile.payee.views.activities.PaymentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Logs transaction information after it is loaded.
 */
public final class PaymentTransactionHandler extends Lambda implements Function1 {

    /** The payment activity providing the pin code view model. */
    public final PaymentActivity activity;

    /**
     * Creates handler for the given payment activity.
     */
    public PaymentTransactionHandler(PaymentActivity paymentActivity) {
        super(1);
        this.activity = paymentActivity;
    }

    /**
     * Logs the loaded transaction and notifies the pin code view model.
     */
    @Override
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException for any value other than TaResult, before anything is
        // logged.
        timber.log.Timber.Forest.d("transactionTa loaded -> %s", (TaResult) obj);
        // This runs on every emission, including a repeated emission of the same result.
        activity.getPinCodeViewModel().loadKeyboard();
        return Unit.INSTANCE;
    }
}
