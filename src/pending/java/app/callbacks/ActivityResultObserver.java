package app.callbacks;

import androidx.lifecycle.Observer;

import com.quanofen.mobile.payee.views.activities.FcConnectionActivity;
import com.quanofen.mobile.payee.views.activities.LoginActivity;
import com.quanofen.mobile.payee.views.activities.PaymentActivity;
import com.quanofen.mobile.payee.views.fragments.connected.SettingsFragment;
import com.quanofen.mobile.payee.views.fragments.debug.DebugUsersListFragment;
import com.quanofen.mobile.payee.views.fragments.enrollment.FinishEnrollmentFragment;
import com.quanofen.mobile.payee.views.fragments.payment.FinishPaymentFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Forwards each observed value to the callback; the index selects the owning screen.
public final class ActivityResultObserver implements Observer {

    public final Function1 callback;
    /**
     * Fixed at construction. Values 0 to 5 have their own branch, and any other int falls to the
     * default, so no index is rejected and every one forwards.
     */
    public final int index;

    public ActivityResultObserver(int index, Function1 callback) {
        super();
        this.index = index;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object arg) {
        int index = this.index;
        Function1 callback = this.callback;
        // All branches do the same work. The callback is checked for null, which throws before
        // invoke if it is missing. Otherwise the observed value, even null, is passed on
        // unchanged.
        switch (index) {
            case 0:
                int i = FcConnectionActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(arg);
                return;
            case 1:
                int i2 = LoginActivity.initialValue;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(arg);
                return;
            case 2:
                int i3 = PaymentActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(arg);
                return;
            case 3:
                int i4 = SettingsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(arg);
                return;
            case 4:
                int i5 = DebugUsersListFragment.initialCount;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(arg);
                return;
            case 5:
                int i6 = FinishEnrollmentFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(arg);
                return;
            default:
                int i7 = FinishPaymentFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(arg);
                return;
        }

    }
}
