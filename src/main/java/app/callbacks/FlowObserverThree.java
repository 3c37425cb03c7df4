/*
 * Adapts a Kotlin one-argument function to a LiveData Observer. Every change is forwarded to the
 * function unchanged. The selector chooses among eight branches that all do the same thing: check
 * that the callback is non-null, then invoke it.
 */
package app.callbacks;

import androidx.lifecycle.Observer;
import com.quanofen.mobile.payee.views.activities.ConnectedActivity;

public final class FlowObserverThree implements Observer {

    public final kotlin.jvm.functions.Function1 callback;
    /**
     * Any int works; values other than 0 to 6 fall to the default branch with the same effect.
     */
    public final int selector;

    public FlowObserverThree(int selector, kotlin.jvm.functions.Function1 callback) {
        this.selector = selector;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (selector) {
            case 0:
                int connectedIndex = ConnectedActivity.INITIAL_INDEX;
                // A null callback throws here, naming $tmp0, on the first change, not when the
                // observer is built.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$tmp0");
                // The value, including null, goes straight to the callback, and its result is
                // ignored.
                callback.invoke(obj);
                return;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 3:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 4:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 5:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 6:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
        }
    }
}
