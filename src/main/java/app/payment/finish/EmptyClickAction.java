/*
 * A zero-argument callback that does nothing and returns Unit; share the single INSTANCE wherever
 * a no-op action is needed.
 */
package app.payment.finish;

public final class EmptyClickAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public static final EmptyClickAction INSTANCE = new EmptyClickAction();

    public EmptyClickAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
