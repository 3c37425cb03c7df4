/*
 * Suspension state for PaymentViewModel.loadTransaction, with label, result and a view model slot.
 * invokeSuspend records the resumed value and calls loadTransaction again with itself, passing
 * null as the middle argument.
 */
package app.payee.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import com.quanofen.mobile.payee.viewModel.PaymentViewModel;

@DebugMetadata(c = "com.quanofen.mobile.payee.viewModel.PaymentViewModel", f = "PaymentViewModel.kt", l = {239, 251}, m = "loadTransaction")
public final class LoadTransactionContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public PaymentViewModel viewModelRef;
    public final PaymentViewModel viewModel;

    public LoadTransactionContinuation(PaymentViewModel paymentViewModel, Continuation<? super LoadTransactionContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = paymentViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit changes; label 1 reads -2147483647 afterwards, and its low bits still
        // give 1.
        this.label |= Integer.MIN_VALUE;
        return PaymentViewModel.loadTransaction(this.viewModel, null, this);
    }
}
