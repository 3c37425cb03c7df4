/*
 * Adapts a Kotlin one-argument function to the lifecycle Observer interface, handing each emitted
 * value to it unchanged and discarding its result.
 */
package app.callbacks;

import androidx.lifecycle.Observer;

import com.quanofen.mobile.payee.views.fragments.password.PasswordConfirmFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Forwards each observed value to the callback; the index selects the owning screen.
public final class LoginPasswordObserver implements Observer {

    public final Function1 callback;
    /**
     * Fixed at construction; 0 to 5 have named branches and all other values reach default.
     */
    public final int index;

    public LoginPasswordObserver(int index, Function1 callback) {
        this.index = index;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        // All seven branches perform the same null check and call, so for index 2 or index 9 the
        // value reaches callback the same way.
        switch (index) {
            case 0:
                // Throws when callback is null, so no value is dropped silently; a null obj itself
                // is passed on.
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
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
            default:
                int i7 = PasswordConfirmFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
        }
    }
}
