/*
 * Continuation that carries a coroutine context and caches an intercepted form of itself. The
 * context comes from the completion unless it is passed in, and getContext throws if it is null.
 * intercepted() builds the cached value once and reuses it. releaseIntercepted() passes a built
 * value to the n method of the same context element, then stores the released marker.
 */
package app.coroutine;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;
import zj.e_2;
import kotlin.coroutines.CoroutineContext;

public abstract class CoroutineContinuation extends BaseContinuation {
    private final CoroutineContext _context;
    private transient Continuation<Object> intercepted;

    public CoroutineContinuation(Continuation<Object> continuation) {
        // With a null completion the stored context is null, so every later getContext call on
        // this instance throws.
        this(continuation, continuation != null ? continuation.getContext() : null);
    }

    public CoroutineContinuation(Continuation<Object> continuation, CoroutineContext continuationContext) {
        super(continuation);
        this._context = continuationContext;
    }

    @Override
    public CoroutineContext getContext() {
        CoroutineContext continuationContext = this._context;
        Intrinsics.checkNotNull(continuationContext);
        return continuationContext;
    }

    public final Continuation<Object> intercepted() {
        Continuation continuation = this.intercepted;
        if (continuation == null) {
            // Looks up the element stored under key e_2.a_2.a; when it is absent or its k returns
            // null, the continuation itself is cached instead.
            e_2 dispatcherInterceptor = getContext().get(e_2.a_2.a);
            continuation = dispatcherInterceptor != null ? dispatcherInterceptor.k(this) : null;
            if (continuation == null) {
                continuation = this;
            }
            this.intercepted = continuation;
        }
        return continuation;
    }

    @Override
    public void releaseIntercepted() {
        Continuation<Object> continuation = this.intercepted;
        // Nothing is handed back when intercepted() never ran or when it cached this object
        // itself.
        if (!(continuation == null || continuation == this)) {
            CoroutineContext context = getContext();
            CoroutineContext.b_2 element = context.get(e_2.a_2.a);
            Intrinsics.checkNotNull(element);
            ((e_2) element).n(continuation);
        }
        this.intercepted = ReleasedContinuation.INSTANCE;
    }
}
