/*
 * Carries the state of SecretQuestionsViewModel.sendSecretQuestions between its two suspension
 * points, as listed in the debug metadata. Each resume through invokeSuspend saves the result,
 * flags label and re-enters sendSecretQuestions with this object. Because of this, label must
 * record which of the two waits is finishing.
 */
package app.coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import com.quanofen.mobile.payee.viewModel.connected.SecretQuestionsViewModel;

import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.quanofen.mobile.payee.viewModel.connected.SecretQuestionsViewModel", f =
        "SecretQuestionsViewModel.kt", l = {119, 127}, m = "sendSecretQuestions")
public final class SendSecretQuestionsContinuation extends ContinuationImpl {
    public SecretQuestionsViewModel viewModel;
    public Object result;
    public final SecretQuestionsViewModel model;
    public int label;

    public SendSecretQuestionsContinuation(SecretQuestionsViewModel model, Continuation<? super
            SendSecretQuestionsContinuation> continuation) {
        // The wrapped caller continuation receives the function's final result once the last wait
        // completes.
        super((Continuation<Object>) (Continuation) continuation);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, which the resumed call reads to tell a resumption from a
        // fresh call.
        this.label |= Integer.MIN_VALUE;
        return SecretQuestionsViewModel.sendSecretQuestions(this.model, null, this);
    }
}
