/*
 * Wraps a View action as an untyped one-argument Kotlin function. It casts the argument to View,
 * runs the action and returns Unit, so DebouncedClickListener can take it.
 */
package app.ui.dialog;

import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ClickActionAdapter extends kotlin.jvm.internal.Lambda implements Function1 {
    public final Function1<View, Unit> action;

    @Override
    public final Object invoke(Object p1) {
        View it = (View)p1;
        this.action.invoke(it);
        return Unit.INSTANCE;
    }

    public ClickActionAdapter(Function1<View, Unit> action) {
        // Arity 1 for the Kotlin lambda base.
        super(1);
        this.action = action;
    }
}
