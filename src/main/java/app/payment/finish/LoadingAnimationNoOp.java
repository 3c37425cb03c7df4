/*
 * Shared one-argument Kotlin function that null-checks the LoadingAnimation it receives and
 * returns Unit without changing it; PaymentStatusContent passes INSTANCE third to t2.c_2.a.
 */
package app.payment.finish;

import com.quanofen.mobile.payee.views.animation.LoadingAnimation;

public final class LoadingAnimationNoOp extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final LoadingAnimationNoOp INSTANCE = new LoadingAnimationNoOp();

    @Override
    public final Object invoke(Object arg) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((LoadingAnimation) arg, "it");
        return kotlin.Unit.INSTANCE;
    }

    public LoadingAnimationNoOp() {
        super(1);
    }
}
