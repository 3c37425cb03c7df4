/*
 * Adapts a Kotlin one-argument function to the lifecycle Observer interface, passing each emitted
 * value straight to it; the function's result is dropped.
 */
package app.callbacks;

import androidx.lifecycle.Observer;

import com.quanofen.mobile.payee.views.fragments.PinCodeFragment;
import com.quanofen.mobile.payee.views.fragments.connected.SecretsFormFragment;
import com.quanofen.mobile.payee.views.fragments.password.PasswordEmailFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Forwards each observed value to the callback; the index selects the owning screen.
public final class EnrollmentObserver implements Observer {

    /**
     * Must be non-null when a value arrives, since every branch checks it first.
     */
    public final Function1 callback;
    /**
     * Any int is accepted; values outside 0 to 7 behave like the default branch.
     */
    public final int index;

    public EnrollmentObserver(int index, Function1 callback) {
        this.index = index;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object arg) {
        // Each of the nine branches ends in the same check and invoke, so an index of 3 and an
        // index of 42 give identical results; the static field reads in some cases store into
        // locals and do not affect the call.
        switch (index) {
            case 0:
                // checkNotNullParameter throws before invoke when callback is null, so the
                // function never sees a value in that case.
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
                int i4 = PinCodeFragment.FLAG_NONE;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(arg);
                return;
            case 4:
                int i5 = SecretsFormFragment.maxSelectableQuestions;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(arg);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(arg);
                return;
            case 6:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(arg);
                return;
            case 7:
                int i8 = PasswordEmailFragment.DEFAULT_VALUE;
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
