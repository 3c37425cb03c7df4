/*
 * Reacts to a Boolean logout signal: on true it blocks the login session and closes the activity,
 * and on false it does nothing.
 */
package app.callbacks;

import app.login.LoginManager;
import com.quanofen.mobile.payee.views.activities.ConnectedActivity;

public final class ConnectedLogoutCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final ConnectedActivity activity;

    @Override
    public final Object invoke(Object obj) {
        Boolean shouldLogout = (Boolean) obj;
        // A null value throws here rather than being treated as false.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(shouldLogout, "it");
        if (shouldLogout.booleanValue()) {
            LoginManager loginManager = activity.loginManager;
            // The login manager is a late-set activity property, so reading it before it is
            // assigned throws and neither the block nor finish runs.
            if (loginManager == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("loginManager");
                throw null;
            }
            loginManager.blockSession();
            activity.finish();
        }
        return kotlin.Unit.INSTANCE;
    }

    public ConnectedLogoutCallback(ConnectedActivity connectedActivity) {
        super(1);
        this.activity = connectedActivity;
    }
}
