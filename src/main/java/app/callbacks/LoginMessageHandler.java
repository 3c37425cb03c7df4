/*
 * Shows each non-null message string in a snackbar on the login activity with a close-button label
 * and a fingerprint icon.
 */
package app.callbacks;

import com.quanofen.mobile.payee.views.activities.LoginActivity;
import app.timer.SnackbarHelper;
import fr.ancv.beneficiaire.R;

public final class LoginMessageHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final LoginActivity activity;

    public LoginMessageHandler(LoginActivity loginActivity) {
        super(1);
        this.activity = loginActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        // Null messages are skipped without error, and the handler returns Unit either way.
        if (str != null) {
            SnackbarHelper.showSnackbar(this.activity, str, this.activity, R.string.generic_button_close, R.drawable.ic_fingerprint);
        }
        return kotlin.Unit.INSTANCE;
    }
}
