package app.payment.finish;

import com.quanofen.mobile.payee.views.animation.LoadingAnimation;

public final class LoadingAnimationNoOp extends ik.i_2 implements hk.l_2 {
    public static final LoadingAnimationNoOp INSTANCE = new LoadingAnimationNoOp();

    @Override
    public final Object invoke(Object arg) {
        // The cast rejects anything but a LoadingAnimation. Nothing on the view is changed.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((LoadingAnimation) arg, "it");
        return vj.p_2.a;
    }

    public LoadingAnimationNoOp() {
        super(1);
    }
}
