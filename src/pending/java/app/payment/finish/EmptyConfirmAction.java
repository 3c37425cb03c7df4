package app.payment.finish;

/**
 * No-op confirm callback given to the INIT_PAYMENT status view.
 */
public final class EmptyConfirmAction extends ik.i_2 implements hk.a_2 {

    public static final EmptyConfirmAction INSTANCE = new EmptyConfirmAction();

    public EmptyConfirmAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return vj.p_2.a;
    }
}
