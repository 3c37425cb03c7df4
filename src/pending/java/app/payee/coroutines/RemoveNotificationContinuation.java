/*
 * Suspension state for PaymentViewModel.removeNotification, with label, result and a view model
 * slot. invokeSuspend records the resumed value and calls removeNotification again with itself,
 * passing null for both middle arguments.
 */
package app.payee.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import com.quanofen.mobile.payee.viewModel.PaymentViewModel;

@DebugMetadata(c = "com.quanofen.mobile.payee.viewModel.PaymentViewModel", f = "PaymentViewModel.kt", l = 1056, m = "removeNotification")
public final class RemoveNotificationContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public PaymentViewModel viewModelRef;
    public final PaymentViewModel viewModel;

    public RemoveNotificationContinuation(PaymentViewModel paymentViewModel, Continuation<? super RemoveNotificationContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = paymentViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The low bits keep the step while the sign bit is raised: label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return PaymentViewModel.removeNotification(this.viewModel, null, null, this);
    }
}
