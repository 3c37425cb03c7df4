/*
 * A zero-argument callback that does nothing and returns Unit; pass the shared INSTANCE where a
 * dismiss action must be supplied.
 */
package app.payment.finish;

public final class EmptyDismissAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public static final EmptyDismissAction INSTANCE = new EmptyDismissAction();

    public EmptyDismissAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
