/*
 * Coroutine body that sets the PaymentViewModel's final flag to false in a single pass, without
 * suspending. create makes a fresh instance per start that shares the same view model, invoke runs
 * create and then invokeSuspend with Unit, and invokeSuspend first rethrows any failure it was
 * resumed with before touching the flag.
 */
package app.payee.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import com.quanofen.mobile.payee.viewModel.PaymentViewModel;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.quanofen.mobile.payee.viewModel.PaymentViewModel$resetPending$1", f = "PaymentViewModel.kt", l = {}, m = "invokeSuspend")
public final class ResetPendingLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PaymentViewModel viewModel;

    public ResetPendingLambda(PaymentViewModel paymentViewModel, Continuation<? super ResetPendingLambda> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = paymentViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ResetPendingLambda(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetPendingLambda) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Stores Boolean.FALSE, so the flag holds an explicit false rather than no value.
        this.viewModel.getFinalFlag().setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
