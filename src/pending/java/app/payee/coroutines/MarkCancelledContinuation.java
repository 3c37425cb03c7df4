/*
 * Suspension state for PaymentViewModel.markPaymentAsCancelledFromUser, which takes the view model
 * and a continuation. invokeSuspend stores the resumed value in result and calls the function
 * again with itself.
 */
package app.payee.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import com.quanofen.mobile.payee.viewModel.PaymentViewModel;

@DebugMetadata(c = "com.quanofen.mobile.payee.viewModel.PaymentViewModel", f = "PaymentViewModel.kt", l = 612, m = "markPaymentAsCancelledFromUser")
public final class MarkCancelledContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public PaymentViewModel viewModelRef;
    public final PaymentViewModel viewModel;

    public MarkCancelledContinuation(PaymentViewModel paymentViewModel, Continuation<? super MarkCancelledContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = paymentViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE flags the resumption; a second OR changes nothing, because
        // the bit is already set.
        this.label |= Integer.MIN_VALUE;
        return PaymentViewModel.markPaymentAsCancelledFromUser(this.viewModel, this);
    }
}
