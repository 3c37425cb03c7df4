package ui.textinput;

import hk.Function1;

import ik.Lambda;

import vj.Unit;

public final class ImeActionConsumer extends Lambda implements Function1 {
    public static final ImeActionConsumer INSTANCE = new ImeActionConsumer();

    @java.lang.Override()
    public final Object invoke(Object imeAction) {
        // The IME action is ignored and nothing happens beyond returning Unit.
        return Unit.INSTANCE;
    }

    public ImeActionConsumer() {
        super(1);
    }
}
