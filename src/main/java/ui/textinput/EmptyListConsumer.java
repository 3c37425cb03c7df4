/*
 * Shared no-op consumer for a list of edit commands: it checks that the list is non-null, ignores
 * its contents and returns Unit.
 */
package ui.textinput;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import kotlin.Unit;

public final class EmptyListConsumer extends Lambda implements Function1 {
    public static final EmptyListConsumer INSTANCE = new EmptyListConsumer();

    @java.lang.Override()
    public final Object invoke(Object p1) {
        List editCommands = (List) p1;
        Intrinsics.checkNotNullParameter(editCommands, "it");
        return Unit.INSTANCE;
    }

    public EmptyListConsumer() {
        super(1);
    }
}
