package app.payment.finish;

/**
 * No-op callback given to the "Plutot non" button, so pressing it does nothing.
 */
public final class EmptyDismissAction extends ik.i_2 implements hk.a_2 {

    public static final EmptyDismissAction INSTANCE = new EmptyDismissAction();

    public EmptyDismissAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return vj.p_2.a;
    }
}
