package app.callbacks;

import androidx.lifecycle.ViewModelKt;
import app.payee.coroutines.MarkPaymentCancelLambda;

import com.quanofen.mobile.payee.viewModel.PaymentViewModel;
import com.quanofen.mobile.payee.views.activities.PaymentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Launches a payment view-model coroutine when the received value is true.
 */
public final class PaymentEnrollmentHandler extends Lambda implements Function1 {

    /** The payment activity used to access the ViewModel. */
    public final PaymentActivity activity;

    /**
     * Creates handler for the given activity.
     */
    public PaymentEnrollmentHandler(PaymentActivity paymentActivity) {
        // Arity 1 matches Function1's single-argument invoke.
        super(1);
        this.activity = paymentActivity;
    }

    /**
     * Starts the coroutine in the view model's scope if the value is true.
     */
    @Override
    public final Object invoke(Object obj) {
        // Only true starts work. False does nothing, and a null value throws NullPointerException
        // on unboxing.
        if (((Boolean) obj).booleanValue()) {
            PaymentViewModel model = activity.getViewModel();
            // The coroutine is started in the scope obtained for this view model, so its lifetime
            // follows that scope rather than the activity.
            kotlinx.coroutines.BuildersKt.launch(
                ViewModelKt.getViewModelScope(model), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                new MarkPaymentCancelLambda(model, null));
        }
        return Unit.INSTANCE;
    }
}
