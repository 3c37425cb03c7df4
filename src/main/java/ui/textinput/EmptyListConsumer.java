package ui.textinput;

import hk.Function1;

import ik.Intrinsics;
import ik.Lambda;

import java.util.List;

import vj.Unit;

/**
 * Stateless, so the shared INSTANCE can serve every caller.
 */
public final class EmptyListConsumer extends Lambda implements Function1 {
    public static final EmptyListConsumer INSTANCE = new EmptyListConsumer();

    @java.lang.Override()
    public final Object invoke(Object p1) {
        List editCommands = (List) p1;
        Intrinsics.f(editCommands, "it");
        // The edit command list is ignored; each call only returns Unit.
        Unit unit = Unit.INSTANCE;
        return unit;
    }

    public EmptyListConsumer() {
        super(1);
    }
}
