/*
 * Reacts to an observed Boolean by opening the connected activity's logout dialog when the value
 * is true.
 */
package app.callbacks;

import com.quanofen.mobile.payee.views.activities.ConnectedActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConnectedLoadingToggle extends Lambda implements Function1 {
    public final ConnectedActivity activity;

    @Override
    public Object invoke(Object arg0) {
        Boolean it = (Boolean) arg0;
        // A null value throws here; false falls through and changes nothing.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        if (it.booleanValue()) {
            this.activity.showLogoutDialog(true);
        }
        return Unit.INSTANCE;
    }

    public ConnectedLoadingToggle(ConnectedActivity connectedActivity) {
        super(1);
        this.activity = connectedActivity;
    }
}
