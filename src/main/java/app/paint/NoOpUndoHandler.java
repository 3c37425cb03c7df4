/*
 * Default undo listener: it unboxes the Boolean it gets and discards it. PaintTool keeps the
 * shared instance until a real listener is set.
 */
package app.paint;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class NoOpUndoHandler extends Lambda implements Function1 {
    public static final NoOpUndoHandler instance = new NoOpUndoHandler();

    public NoOpUndoHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        return Unit.INSTANCE;
    }
}
