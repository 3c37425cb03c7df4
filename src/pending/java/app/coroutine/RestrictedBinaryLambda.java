/*
 * Two-argument lambda body for restricted-suspension continuations. Arity is fixed at 2, and
 * toString uses the continuation's own text when a completion exists and the string from x_2.a
 * otherwise.
 */
package app.coroutine;

import ik.e_2;
import ik.x_2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

public abstract class RestrictedBinaryLambda extends RestrictedContinuation implements e_2<Object> {

    /**
     * Public and final, so getArity always returns 2.
     */
    public final int arity = 2;

    @Override
    public final int getArity() {
        return this.arity;
    }

    public RestrictedBinaryLambda(Continuation<Object> completion) {
        super(completion);
    }

    @Override
    public final String toString() {
        if (getCompletion() != null) {
            return super.toString();
        }
        String renderLambdaToString = x_2.a(this);
        Intrinsics.checkNotNullExpressionValue(renderLambdaToString, "renderLambdaToString(this)");
        return renderLambdaToString;
    }
}
