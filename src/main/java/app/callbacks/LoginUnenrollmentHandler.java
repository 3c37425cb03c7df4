package app.callbacks;

import android.widget.Toast;

import com.quanofen.mobile.payee.views.activities.LoginActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Displays the result of the unenrollment operation.
 */
public final class LoginUnenrollmentHandler extends Lambda implements Function1 {

    /** Activity used for displaying messages. */
    public final LoginActivity activity;

    /**
     * Creates handler for a given activity.
     */
    public LoginUnenrollmentHandler(LoginActivity loginActivity) {
        super(1);
        this.activity = loginActivity;
    }

    /**
     * Displays the unenrollment result.
     */
    @Override
    public final Object invoke(Object obj) {
        // A null value makes booleanValue throw NullPointerException.
        Boolean bool = (Boolean) obj;
        String str = bool.booleanValue()
            ? "Désenrôlement réussi"
            : "Désenrolement échoué";
        Toast.makeText(this.activity, str, Toast.LENGTH_LONG).show();
        return Unit.INSTANCE;
    }
}
