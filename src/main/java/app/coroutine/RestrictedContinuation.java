/*
 * Base for continuations that may only run without a coroutine context. The constructor rejects
 * any completion whose context is not the empty context instance, and getContext is final and
 * always returns that same empty context, so subclasses cannot report another one.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

public abstract class RestrictedContinuation extends BaseContinuationImpl {
    public RestrictedContinuation(Continuation<Object> completion) {
        super(completion);
        // Starts true so that a null completion passes the check below; the superclass constructor
        // has already run by the time the throw happens.
        boolean hasEmptyContext = true;
        // The completion must be null or carry exactly the EmptyCoroutineContext.INSTANCE context, compared by identity.
        // Otherwise construction throws.
        if (completion != null && completion.getContext() != EmptyCoroutineContext.INSTANCE) {
            hasEmptyContext = false;
        }
        if (!hasEmptyContext) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
        }
    }

    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
