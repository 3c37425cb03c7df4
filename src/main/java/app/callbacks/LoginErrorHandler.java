/*
 * Shows the invalid-login message in a snackbar on the login activity whenever it receives true.
 */
package app.callbacks;

import app.timer.SnackbarHelper;
import com.quanofen.mobile.payee.views.activities.LoginActivity;
import fr.ancv.beneficiaire.R;

public final class LoginErrorHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final LoginActivity activity;

    public LoginErrorHandler(LoginActivity loginActivity) {
        super(1);
        this.activity = loginActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        // A null value throws here, naming it, so the observed flag must carry a Boolean. A false
        // value does nothing.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool.booleanValue()) {
            String string = activity.getString(R.string.login_error_invalid_login);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.login_error_invalid_login)");
            // The activity is passed both before and after the message text.
            SnackbarHelper.showSnackbar(activity, string, this.activity);
        }
        return kotlin.Unit.INSTANCE;
    }
}
