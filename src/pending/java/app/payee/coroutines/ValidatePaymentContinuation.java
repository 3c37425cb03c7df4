/*
 * Suspension state for PaymentViewModel.validatePayment, holding only label, result and the view
 * model. invokeSuspend saves the resumed value and calls validatePayment again with itself.
 */
package app.payee.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import com.quanofen.mobile.payee.viewModel.PaymentViewModel;

@DebugMetadata(c = "com.quanofen.mobile.payee.viewModel.PaymentViewModel", f = "PaymentViewModel.kt", l = {351, 353}, m = "validatePayment")
public final class ValidatePaymentContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final PaymentViewModel viewModel;

    public ValidatePaymentContinuation(PaymentViewModel paymentViewModel, Continuation<? super ValidatePaymentContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = paymentViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit: label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return PaymentViewModel.validatePayment(this.viewModel, this);
    }
}
