/*
 * Coroutine body that tells the operation-history fragment's view model to reload the first page,
 * finishing without ever suspending. Each launch goes through create, which builds a fresh
 * instance bound to the same fragment. invoke then runs invokeSuspend at once with Unit.
 */
package app.fragments;

import com.quanofen.mobile.payee.views.fragments.OperationHistoryFragment;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
        c = "com.quanofen.mobile.payee.views.fragments.OperationHistoryFragment$loadFirstOperation$1",
        f = "OperationHistoryFragment.kt", l = {}, m = "invokeSuspend")
public final class LoadFirstOperationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OperationHistoryFragment fragment;

    public LoadFirstOperationCoroutine(OperationHistoryFragment fragment, Continuation<? super LoadFirstOperationCoroutine> completion) {
        // Arity 2 matches the Function2 shape: a coroutine scope plus a continuation.
        super(2, (Continuation) completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new LoadFirstOperationCoroutine(this.fragment, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a CoroutineScope, otherwise the cast throws ClassCastException.
        return ((LoadFirstOperationCoroutine) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A resumed failure result is rethrown here before any work is done.
        ResultKt.throwOnFailure(result);
        this.fragment.getViewModel().reloadFirstPage();
        return Unit.INSTANCE;
    }
}
