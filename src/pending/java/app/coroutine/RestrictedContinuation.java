package app.coroutine;

import zj.d_2;
import zj.f_2;
import zj.g_2;

public abstract class RestrictedContinuation extends BaseContinuation {
    public RestrictedContinuation(d_2<Object> completion) {
        super(completion);
        boolean hasEmptyContext = true;
        // The completion must be null or carry exactly the g_2.a context, compared by identity.
        // Otherwise construction throws.
        if (completion != null && completion.getContext() != g_2.a) {
            hasEmptyContext = false;
        }
        if (!hasEmptyContext) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
        }
    }

    @Override
    public final f_2 getContext() {
        return g_2.a;
    }
}
