/*
 * Suspension state for PaymentViewModel.retrievePendingTransaction, which takes the view model and
 * a continuation. Fields hold the step in label, the resumed value in result, and a view model
 * slot; invokeSuspend stores the value and calls the function again with itself.
 */
package app.payee.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import com.quanofen.mobile.payee.viewModel.PaymentViewModel;

@DebugMetadata(c = "com.quanofen.mobile.payee.viewModel.PaymentViewModel", f = "PaymentViewModel.kt", l = 1016, m = "retrievePendingTransaction")
public final class RetrievePendingTransactionContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public PaymentViewModel viewModelRef;
    public final PaymentViewModel viewModel;

    public RetrievePendingTransactionContinuation(PaymentViewModel paymentViewModel, Continuation<? super RetrievePendingTransactionContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = paymentViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Raising the sign bit leaves the low bits intact: label 0 becomes -2147483648.
        this.label |= Integer.MIN_VALUE;
        return PaymentViewModel.retrievePendingTransaction(this.viewModel, this);
    }
}
