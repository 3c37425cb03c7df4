/*
 * Suspension state for PaymentViewModel.fireError93FromTa, which takes only the view model and a
 * continuation. invokeSuspend keeps the resumed value in result and calls the function again,
 * passing this object.
 */
package app.payee.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import com.quanofen.mobile.payee.viewModel.PaymentViewModel;

@DebugMetadata(c = "com.quanofen.mobile.payee.viewModel.PaymentViewModel", f = "PaymentViewModel.kt", l = 606, m = "fireError93FromTa")
public final class FireError93Continuation extends ContinuationImpl {
    public int label;
    public Object result;
    public PaymentViewModel viewModelRef;
    public final PaymentViewModel viewModel;

    public FireError93Continuation(PaymentViewModel paymentViewModel, Continuation<? super FireError93Continuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = paymentViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit, so label 0 becomes -2147483648 and the
        // step number survives in the low bits.
        this.label |= Integer.MIN_VALUE;
        return PaymentViewModel.fireError93FromTa(this.viewModel, this);
    }
}
