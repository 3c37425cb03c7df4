/*
 * Adapts a Kotlin one-argument function to a LiveData Observer: each change passes straight to the
 * stored callback, and the callback's return value is dropped.
 */
package app.callbacks;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/* Forwards each observed value to the wrapped callback; the id tells which screen registered it. */
public final class LiveDataObserverDispatcher implements Observer {
    /**
     * Stored as given and read only by the switch below.
     */
    public final int classId;
    /**
     * Nothing checks this at construction; a null callback is caught only at the first change.
     */
    public final Function1 callback;

    @Override
    public final void onChanged(Object obj) {
        // All ten branches, cases 0 to 8 and default, run the same null check and call, so classId
        // does not change what happens; any int, negative ones included, behaves alike.
        switch (classId) {
            case 0:
                // Throws before the call if the callback field is null, so a null callback fails
                // at the first emitted value.
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                // The value is forwarded as is, including null, and any exception from the
                // callback propagates out of onChanged to the LiveData dispatch.
                callback.invoke(obj);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 6:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 7:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 8:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            default:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
        }
    }

    public LiveDataObserverDispatcher(int classId, Function1 callback) {
        this.classId = classId;
        this.callback = callback;
    }
}
