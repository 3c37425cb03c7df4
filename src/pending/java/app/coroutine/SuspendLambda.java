/*
 * Suspend lambda body that records an arity given at construction and inherits context handling
 * and interception from CoroutineContinuation. With no completion, toString returns the string
 * from x_2.a.
 */
package app.coroutine;

import ik.e_2;
import ik.x_2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

public abstract class SuspendLambda extends CoroutineContinuation implements e_2<Object> {

    private final int arity;

    @Override
    public int getArity() {
        return this.arity;
    }

    /**
     * Passes a null completion, so getContext throws on an instance built this way.
     */
    public SuspendLambda(int arity) {
        this(arity, null);
    }

    public SuspendLambda(int arity, Continuation<Object> continuation) {
        super(continuation);
        this.arity = arity;
    }

    @Override
    public String toString() {
        if (getCompletion() != null) {
            return super.toString();
        }
        String renderLambdaToString = x_2.a(this);
        Intrinsics.checkNotNullExpressionValue(renderLambdaToString, "renderLambdaToString(this)");
        return renderLambdaToString;
    }
}
