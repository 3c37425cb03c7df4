/*
 * Holds the suspended state of TARepository.handle00Error between resumptions: label tracks its
 * progress, result holds the resume value, and tempValue and ref keep values across suspension
 * points.
 */
package app.payee.backend;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.quanofen.mobile.payee.data.repository.TARepository", f = "TARepository.kt", l = {188, 191, 193, 194}, m = "handle00Error")
public final class Handle00ErrorContinuation extends ContinuationImpl {
    public Object tempValue;
    public ik.v_2 ref;
    public Object result;
    public final TARepository repository;
    public int label;

    public Handle00ErrorContinuation(TARepository repository, Continuation<? super Handle00ErrorContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label is set before re-entering handle00Error with this same object, the
        // Kotlin coroutine convention for marking a continuation as being resumed.
        this.label |= Integer.MIN_VALUE;
        return TARepository.handle00Error(this.repository, this);
    }
}
