/*
 * Shared one-argument Kotlin function that turns the Context it receives into a new
 * LoadingAnimation; PaymentStatusContent passes INSTANCE to t2.c_2.a as the first function for its
 * animation box.
 */
package app.payment.finish;

import android.content.Context;

import com.quanofen.mobile.payee.views.animation.LoadingAnimation;

public final class LoadingAnimationFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final LoadingAnimationFactory INSTANCE = new LoadingAnimationFactory();

    @Override
    public final Object invoke(Object arg) {
        Context context = (Context) arg;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        return new LoadingAnimation(context);
    }

    public LoadingAnimationFactory() {
        super(1);
    }
}
