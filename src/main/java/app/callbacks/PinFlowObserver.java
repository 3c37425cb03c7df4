/*
 * Adapts a Kotlin one-argument function to the lifecycle Observer interface: every emitted value,
 * null included, goes straight to the function and its result is dropped.
 */
package app.callbacks;

import androidx.lifecycle.Observer;

import com.quanofen.mobile.payee.views.fragments.connected.SecretsFormFragment;
import com.quanofen.mobile.payee.views.fragments.password.PasswordConfirmFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Forwards each observed value to the callback; the index selects the owning screen.
public final class PinFlowObserver implements Observer {

    public final Function1 callback;
    /**
     * Accepted as any int; 0 to 6 have their own branch, every other value uses default.
     */
    public final int index;

    public PinFlowObserver(int index, Function1 callback) {
        this.index = index;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object arg) {
        // The eight branches all end in the same null check and invoke, so for example index 3,
        // index 6 and index -1 give the same result; the static reads in cases 3 and 6 do not
        // change what is passed.
        switch (index) {
            case 0:
                // Throws before invoke if callback is null.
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
                int i4 = SecretsFormFragment.maxSelectableQuestions;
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
            case 6:
                int i7 = PasswordConfirmFragment.defaultIndex;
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
