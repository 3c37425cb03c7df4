/*
 * Listener that connects a page indicator view to its components: the constructor builds an
 * AppComponents holder and passes its layout store, created on demand, to an AnimationHandler,
 * with itself as that handler's listener.
 */
package com.rd;

import animation.AnimationHandler;
import app.di2.AppComponents;
import controller.PageIndicatorApi;
import app.layout.LayoutParams;
import selection.SelectionState;

public final class a_2 implements PageIndicatorApi.Listener {

    public interface a_3 {}

    public final a_3 c;
    public final AppComponents a;
    public final AnimationHandler b;

    public a_2(a_3 c) {
        this.c = c;
        this.a = new AppComponents();
        this.b = new AnimationHandler(a(), this);
    }

    // Creates the store on first use
    public final LayoutParams a() {
        if (a.store == null) a.store = new LayoutParams();
        return a.store;
    }

    // Stores the new selection and redraws the view
    @Override
    public final void b(SelectionState next) {
        a.pipeline.selection = next;
        // The callback must be a PageIndicatorView or the cast throws ClassCastException; with a
        // null callback the selection is still stored but nothing is redrawn.
        if (c != null) ((PageIndicatorView) c).invalidate();
    }
}
