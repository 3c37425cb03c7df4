/*
 * Suspension state for PaymentViewModel.handleNewAmountPrePaymentResponse, with a slot for the
 * NewAmountPrePaymentResponse next to label, result and a view model reference. invokeSuspend
 * stores the resumed value and calls the function again, passing null for the response argument
 * and this object as the continuation.
 */
package app.payee.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import com.quanofen.mobile.payee.model.NewAmountPrePaymentResponse;
import com.quanofen.mobile.payee.viewModel.PaymentViewModel;

@DebugMetadata(c = "com.quanofen.mobile.payee.viewModel.PaymentViewModel", f = "PaymentViewModel.kt", l = 924, m = "handleNewAmountPrePaymentResponse")
public final class HandleNewAmountContinuation extends ContinuationImpl {
    public int label;
    public NewAmountPrePaymentResponse response;
    public Object result;
    public PaymentViewModel viewModelRef;
    public final PaymentViewModel viewModel;

    public HandleNewAmountContinuation(PaymentViewModel paymentViewModel, Continuation<? super HandleNewAmountContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = paymentViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is added on top of the existing step: label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return PaymentViewModel.handleNewAmountPrePaymentResponse(this.viewModel, null, this);
    }
}
