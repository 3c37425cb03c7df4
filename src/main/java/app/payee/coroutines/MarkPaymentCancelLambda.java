/*
 * Coroutine body that marks a payment as cancelled on a PaymentViewModel. create builds a fresh
 * instance bound to the same view model for each start, invoke chains create and invokeSuspend,
 * and invokeSuspend does all of its work in one pass before returning Unit.
 */
package app.payee.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.lifecycle.ViewModelKt;
import timber.log.Timber;
import kotlin.ResultKt;
import com.quanofen.mobile.payee.viewModel.PaymentViewModel;
import kotlinx.coroutines.CoroutineScope;

/**
 * This suspend lambda never suspends. It logs, sets the status to CANCEL, then launches
 * cancelTransaction in the view model's scope.
 */
@DebugMetadata(c = "com.quanofen.mobile.payee.viewModel.PaymentViewModel$markPaymentAsCancel$1", f = "PaymentViewModel.kt", l = {}, m = "invokeSuspend")
public final class MarkPaymentCancelLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PaymentViewModel viewModel;

    // Arity 2 matches the scope and continuation arguments that invoke receives.
    public MarkPaymentCancelLambda(PaymentViewModel paymentViewModel, Continuation<? super MarkPaymentCancelLambda> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = paymentViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MarkPaymentCancelLambda(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast, never read; the body starts with Unit as its initial
        // result.
        return ((MarkPaymentCancelLambda) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so nothing is logged or changed in
        // that case.
        ResultKt.throwOnFailure(obj);
        Timber.d("viewModel markPaymentAsCancel");
        viewModel.getStatus().setValue(PaymentViewModel.PaymentStatus.CANCEL);
        // cancelTransaction runs as a separate coroutine in viewModelScope, so invokeSuspend
        // returns at once and the cancellation finishes later on its own, cancelled with the view
        // model if it is cleared first.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> CancelTransactionCoroutineKt.cancelTransaction(viewModel, continuation));
        return Unit.INSTANCE;
    }
}
