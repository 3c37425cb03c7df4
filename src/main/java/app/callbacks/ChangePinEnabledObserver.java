/*
 * Clears the PIN code view model's selection each time this observer receives true, and does
 * nothing on false.
 */
package app.callbacks;

import com.quanofen.mobile.payee.views.activities.ChangePinCodeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChangePinEnabledObserver extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final ChangePinCodeActivity activity;

    public ChangePinEnabledObserver(final ChangePinCodeActivity activity_) {
        super(1);
        activity = activity_;
    }

    @Override
    public Unit invoke(final Boolean aBoolean) {
        // Kotlin's null check fails here at once if the observed value is null, before the value
        // is unboxed in the test below.
        Intrinsics.checkNotNullExpressionValue(aBoolean, "it");
        if (aBoolean) {
            activity.getPinCodeViewModel().clearSelection();
        }
        return Unit.INSTANCE;
    }
}
