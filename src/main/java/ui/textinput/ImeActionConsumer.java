/*
 * Shared no-op consumer for an IME action: unlike the edit-command consumer, it does not
 * null-check its argument and simply returns Unit.
 */
package ui.textinput;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ImeActionConsumer extends Lambda implements Function1 {
    public static final ImeActionConsumer INSTANCE = new ImeActionConsumer();

    @java.lang.Override()
    public final Object invoke(Object imeAction) {
        return Unit.INSTANCE;
    }

    public ImeActionConsumer() {
        super(1);
    }
}
