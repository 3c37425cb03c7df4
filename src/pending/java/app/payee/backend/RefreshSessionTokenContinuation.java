/*
 * Continuation that resumes BackendRepository.refreshKeycloakToken. invokeSuspend stores the value
 * it is resumed with, flags label, and calls the function again with this continuation.
 */
package app.payee.backend;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.quanofen.mobile.payee.data.repository.BackendRepository", f = "BackendRepository.kt", l = {349, 351, 354, 356, 358}, m = "refreshSessionToken")
public final class RefreshSessionTokenContinuation extends ContinuationImpl {
    public final BackendRepository outer;
    public Object result;
    public int label;
    public BackendRepository repository;

    public RefreshSessionTokenContinuation(BackendRepository outer, Continuation<? super RefreshSessionTokenContinuation> completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set, so the low bits of label that record the suspension point stay
        // intact.
        this.label |= Integer.MIN_VALUE;
        return BackendRepository.refreshKeycloakToken(this.outer, this);
    }
}
