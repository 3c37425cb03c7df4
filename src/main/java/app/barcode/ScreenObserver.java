/*
 * Adapts a Kotlin function to a LiveData observer: every value passed to onChanged, or to a, is
 * handed to the stored callback unchanged, whatever the screen id.
 */
package app.barcode;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenObserver implements Observer {
    /**
     * Read only by onChanged; a ignores it.
     */
    public final int screenId;
    /**
     * Checked for null on each delivery rather than at construction, so a null callback only
     * throws when a value arrives.
     */
    public final Function1 callback;

    /**
     * Same forwarding as onChanged, reachable without going through the Observer interface.
     */
    public final void a(Object p0) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(p0);
    }

    // Every screen forwards the value to its callback in the same way.
    @java.lang.Override()
    public final void onChanged(Object p0) {
        switch (screenId) {
            case 1 -> {
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(p0);
            }
            case 2 -> {
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(p0);
            }
            case 3 -> {
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(p0);
            }
            case 4 -> {
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(p0);
            }
            case 5 -> {
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(p0);
            }
            case 6 -> {
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(p0);
            }
            case 7 -> {
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(p0);
            }
            case 8 -> {
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(p0);
            }
            // Ids outside 1 to 8, such as 0 or negatives, land here and still forward, so no
            // screen id drops a value.
            default -> {
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(p0);
            }
        }
    }

    public ScreenObserver(int screenId, Function1 callback) {
        this.screenId = screenId;
        this.callback = callback;
    }
}
