package app.payment.finish;

/**
 * No-op click callback. The "Plutot oui" button passes it, so pressing that button changes
 * nothing.
 */
public final class EmptyClickAction extends ik.i_2 implements hk.a_2 {

    public static final EmptyClickAction INSTANCE = new EmptyClickAction();

    public EmptyClickAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return vj.p_2.a;
    }
}
