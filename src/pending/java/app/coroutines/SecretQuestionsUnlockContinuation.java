/*
 * Keeps the suspended state of SecretQuestionsViewModel.unlockAccount across its single suspension
 * point. When the wait ends, invokeSuspend stores the resumed value, flags label and calls
 * unlockAccount again with this continuation, so that it carries on where it paused. The outcome
 * finally goes to the wrapped caller continuation.
 */
package app.coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import com.quanofen.mobile.payee.viewModel.connected.SecretQuestionsViewModel;

import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.quanofen.mobile.payee.viewModel.connected.SecretQuestionsViewModel", f =
        "SecretQuestionsViewModel.kt", l = {102}, m = "unlockAccount")
public final class SecretQuestionsUnlockContinuation extends ContinuationImpl {
    public SecretQuestionsViewModel viewModel;
    public Object result;
    public final SecretQuestionsViewModel model;
    // Resume position within unlockAccount; its sign bit marks a resumption.
    public int label;

    public SecretQuestionsUnlockContinuation(SecretQuestionsViewModel viewModel, Continuation<? super
            SecretQuestionsUnlockContinuation> continuation) {
        super((Continuation<Object>) (Continuation) continuation);
        this.model = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Success value or failure the suspension resumed with, kept for unlockAccount to read.
        this.result = result;
        // Sets the sign bit of label, which the resumed call reads to tell a resumption from a
        // fresh call.
        this.label |= Integer.MIN_VALUE;
        return SecretQuestionsViewModel.unlockAccount(this.model, null, this);
    }
}
