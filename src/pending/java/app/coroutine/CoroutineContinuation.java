package app.coroutine;

import kotlin.jvm.internal.Intrinsics;

import zj.d_2;
import zj.e_2;
import zj.f_2;

public abstract class CoroutineContinuation extends BaseContinuation {
    private final f_2 _context;
    private transient d_2<Object> intercepted;

    public CoroutineContinuation(d_2<Object> continuation) {
        // The context comes from the given continuation. With a null continuation it stays null,
        // and getContext then fails.
        this(continuation, continuation != null ? continuation.getContext() : null);
    }

    public CoroutineContinuation(d_2<Object> continuation, f_2 continuationContext) {
        super(continuation);
        this._context = continuationContext;
    }

    @Override
    public f_2 getContext() {
        f_2 continuationContext = this._context;
        // Throws when the instance was built without a context.
        Intrinsics.checkNotNull(continuationContext);
        return continuationContext;
    }

    /**
     * Computed once and cached. When there is no interceptor, or it returns null, this instance
     * itself is cached.
     */
    public final d_2<Object> intercepted() {
        d_2 continuation = this.intercepted;
        if (continuation == null) {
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
        d_2<Object> continuation = this.intercepted;
        // Only a continuation produced by the interceptor is handed back to it, and a
        // self-reference needs no release.
        if (!(continuation == null || continuation == this)) {
            f_2 context = getContext();
            int interceptorKey = e_2.C;
            f_2.b_2 element = context.get(e_2.a_2.a);
            Intrinsics.checkNotNull(element);
            ((e_2) element).n(continuation);
        }
        // Replaced with the marker even when nothing was released, so the field never returns to
        // null.
        this.intercepted = ReleasedContinuation.INSTANCE;
    }
}
