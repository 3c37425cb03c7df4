/*
 * Passes each value emitted by a LiveData straight to the Function1 supplied at construction. The
 * kind number selects one of eight switch branches, yet each branch makes the same callback call
 * with the same object, so the result never depends on kind.
 */
package app.callbacks;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * LiveData observer that forwards each value to a callback.
 */
public final class ConnectedObserver implements Observer {

    /** Selects which owner this observer was created for. */
    public final int kind;

    /** Callback receiving the observed values. */
    public final Function1 callback;

    @Override
    public final void onChanged(Object obj) {
        // Kind 7 and any number outside 0 to 6, negative ones included, fall through to the
        // default branch.
        switch (this.kind) {
            case 0: {
                this.callback.invoke(obj);
                return;
            }
            case 1: {
                this.callback.invoke(obj);
                return;
            }
            case 2: {
                this.callback.invoke(obj);
                return;
            }
            case 3: {
                this.callback.invoke(obj);
                return;
            }
            case 4: {
                this.callback.invoke(obj);
                return;
            }
            case 5: {
                this.callback.invoke(obj);
                return;
            }
            case 6: {
                this.callback.invoke(obj);
                return;
            }
            default: {
                this.callback.invoke(obj);
            }
        }
    }

    public ConnectedObserver(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }
}
