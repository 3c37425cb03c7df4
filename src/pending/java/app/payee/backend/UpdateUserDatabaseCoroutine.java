/*
 * Continuation for BackendRepository.saveUserInfo. On each resumption it records the incoming
 * result, marks label, and calls saveUserInfo again with null for its second and third arguments
 * and itself as the continuation.
 */
package app.payee.backend;

import coroutines.SuspendContinuation;
import coroutinesupport.ContinuationBase;
import storage.UserDatabase;

public final class UpdateUserDatabaseCoroutine extends ContinuationBase {
    public Object state;
    public UserDatabase database;
    public Object result;
    public int label;
    public final BackendRepository repository;

    public UpdateUserDatabaseCoroutine(BackendRepository repository,
                                       SuspendContinuation<? super UpdateUserDatabaseCoroutine> completion) {
        super((SuspendContinuation) completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORs in the sign bit (-2147483648, Integer.MIN_VALUE) and keeps label's other bits
        // unchanged.
        this.label |= -2147483648;
        return BackendRepository.saveUserInfo(this.repository, null, null, this);
    }
}
