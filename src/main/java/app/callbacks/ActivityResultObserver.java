/*
 * Adapts a Kotlin one-argument function to the lifecycle Observer interface, so each value a
 * LiveData source emits is handed to that function unchanged, null included.
 */
package app.callbacks;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Forwards each observed value to the callback; the index selects the owning screen.
public final class ActivityResultObserver implements Observer {

    /**
     * Receives every emitted value; whatever it returns is discarded.
     */
    public final Function1 callback;
    public final int index;

    public ActivityResultObserver(int index, Function1 callback) {
        super();
        this.index = index;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object arg) {
        // All seven branches run the same two steps, so the index changes nothing here; any value
        // outside 0 to 5, negatives included, lands in default.
        switch (index) {
            case 0:
                // Throws if callback was constructed as null, before any value is passed on.
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(arg);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(arg);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(arg);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(arg);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(arg);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(arg);
                return;
            default:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(arg);
                return;
        }

    }
}
