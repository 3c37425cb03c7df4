/*
 * Suspension state for PaymentViewModel.validateTransactionBackend, which takes the view model and
 * a continuation. label keeps the step, result keeps the resumed value, and there is a view model
 * slot; invokeSuspend stores the value and calls the function again with itself.
 */
package app.payee.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import com.quanofen.mobile.payee.viewModel.PaymentViewModel;

@DebugMetadata(c = "com.quanofen.mobile.payee.viewModel.PaymentViewModel", f = "PaymentViewModel.kt", l = 434, m = "validateTransactionBackend")
public final class ValidateTransactionBackendContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public PaymentViewModel viewModelRef;
    public final PaymentViewModel viewModel;

    public ValidateTransactionBackendContinuation(PaymentViewModel paymentViewModel, Continuation<? super ValidateTransactionBackendContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = paymentViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Raising the sign bit keeps the step readable in the low bits: label 0 becomes
        // -2147483648.
        this.label |= Integer.MIN_VALUE;
        return PaymentViewModel.validateTransactionBackend(this.viewModel, this);
    }
}
