/*
 * Default paint-event listener: it casts the argument to PaintEvent, rejects null through the
 * Kotlin parameter check and otherwise does nothing. PaintToolbar starts with its shared instance.
 */
package app.paint;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class NoOpEventHandler extends Lambda implements Function1 {
    public static final NoOpEventHandler instance = new NoOpEventHandler();

    public NoOpEventHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        PaintEvent paintEvent = (PaintEvent) obj;
        Intrinsics.checkNotNullParameter(paintEvent, "it");
        return Unit.INSTANCE;
    }
}
