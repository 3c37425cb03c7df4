/*
 * A zero-argument callback that does nothing and returns Unit; pass the shared INSTANCE where a
 * confirm action must be supplied.
 */
package app.payment.finish;

public final class EmptyConfirmAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public static final EmptyConfirmAction INSTANCE = new EmptyConfirmAction();

    public EmptyConfirmAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
