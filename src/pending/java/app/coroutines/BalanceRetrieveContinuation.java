/*
 * Holds the suspended state of BalanceViewModel.retrieveBalance so that the coroutine can resume
 * it. When the awaited call completes, invokeSuspend records the outcome, flags the label and
 * re-enters retrieveBalance with this object. retrieveBalance then reports its result to the
 * caller's continuation.
 */
package app.coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import com.quanofen.mobile.payee.viewModel.connected.BalanceViewModel;

import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.quanofen.mobile.payee.viewModel.connected.BalanceViewModel", f = "BalanceViewModel.kt", l =
        {75}, m = "retrieveBalance")
public final class BalanceRetrieveContinuation extends ContinuationImpl {
    public BalanceViewModel viewModel;
    public Object result;
    public final BalanceViewModel model;
    public int label;

    public BalanceRetrieveContinuation(BalanceViewModel viewModel, Continuation<? super BalanceRetrieveContinuation> continuation) {
        // The caller's continuation is handed up so that the final result is delivered to it; the
        // raw cast bridges the differing generic type.
        super((Continuation<Object>) (Continuation) continuation);
        this.model = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, which the resumed call reads to tell a resumption from a
        // fresh call.
        this.label |= Integer.MIN_VALUE;
        return BalanceViewModel.retrieveBalance(this.model, this);
    }
}
