/*
 * Coroutine body that publishes one fixed web address into the view model's mutable URL holder and
 * finishes at once without suspending. create builds a fresh instance bound to the same view
 * model, invoke chains create and then invokeSuspend with Unit, and invokeSuspend rethrows any
 * failure it is handed before writing the value.
 */
package app.coroutines;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import com.quanofen.mobile.payee.viewModel.connected.ConnectedWebViewViewModel;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

@DebugMetadata(c = "com.quanofen.mobile.payee.viewModel.connected.ConnectedWebViewViewModel$generateConnectedURL$1", f
        = "ConnectedWebViewViewModel.kt", l = {}, m = "invokeSuspend")
public final class ConnectedUrlContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ConnectedWebViewViewModel viewModel;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each run gets its own instance, so no coroutine state is shared between runs; the raw
        // casts exist only to fit the generic signatures.
        return (Continuation<Unit>) (Continuation) new ConnectedUrlContinuation(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ConnectedUrlContinuation) (Object) create(scope, ((Continuation) continuation))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object
    invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result carried into the body is rethrown here, so the address is never set
        // after a failure.
        ResultKt.throwOnFailure(result);
        this.viewModel.mutableUrl.setValue("https://guide.example/application/stores?embeded=1");
        return Unit.INSTANCE;
    }

    public ConnectedUrlContinuation(ConnectedWebViewViewModel viewModel, Continuation<? super ConnectedUrlContinuation> continuation) {
        // Arity 2 matches Function2: a scope and a continuation.
        super(2, (Continuation<Object>) (Continuation) continuation);
        this.viewModel = viewModel;
    }
}
