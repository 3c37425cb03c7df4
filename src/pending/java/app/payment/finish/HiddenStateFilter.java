/*
 * Provides one shared one-argument function that checks its sheet value and answers false for
 * every input.
 */
package app.payment.finish;

import u0.k2_2;

/**
 * Always returns {@code false} for the given sheet value.
 */
public final class HiddenStateFilter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final HiddenStateFilter INSTANCE = new HiddenStateFilter();

    @Override
    public final Object invoke(Object value) {
        // A non-k2_2 argument fails the cast and a null fails this check, so neither reaches the
        // false result.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((k2_2) value, "it");
        return Boolean.FALSE;
    }

    public HiddenStateFilter() {
        super(1);
    }
}
