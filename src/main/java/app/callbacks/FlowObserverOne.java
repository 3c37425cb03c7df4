/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, handing each changed value
 * straight to the function. The selector picks a switch branch, but every branch ends the same
 * way: it checks that the callback is non-null, then invokes it with the value. Branches 0, 5, 6
 * and the default also read a static value from a screen class before doing so.
 */
package app.callbacks;

import androidx.lifecycle.Observer;
import com.quanofen.mobile.payee.views.activities.ConnectedActivity;
import com.quanofen.mobile.payee.views.fragments.connected.MyAccountFragment;
import com.quanofen.mobile.payee.views.fragments.password.PasswordOTPFragment;
import com.quanofen.mobile.payee.views.fragments.payment.RecapPaymentFragment;

public final class FlowObserverOne implements Observer {

    public final kotlin.jvm.functions.Function1 callback;
    /**
     * Any int is accepted. Values outside 0 to 6 take the default branch, so 9 behaves like 7.
     */
    public final int selector;

    public FlowObserverOne(int selector, kotlin.jvm.functions.Function1 callback) {
        this.selector = selector;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (selector) {
            case 0:
                int connectedIndex = ConnectedActivity.INITIAL_INDEX;
                // Throws a NullPointerException naming $tmp0 when callback is null, so a null
                // callback fails on the first change rather than at construction.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$tmp0");
                // obj may be null and is passed through unchanged; the callback's return value is
                // dropped.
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
                int myAccountCode = MyAccountFragment.DEFAULT_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 6:
                int passwordOtpValue = PasswordOTPFragment.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            default:
                int recapFlag = RecapPaymentFragment.defaultFlag;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
        }
    }
}
